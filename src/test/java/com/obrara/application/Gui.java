/*
 * Helpers that let tests drive Swing modal dialogs and outside processes. A modal dialog blocks
 * the thread that opened it, so answer starts a daemon thread that polls Window.getWindows for a
 * showing dialog with the given title and then acts on it on the EDT. The test opens the dialog
 * and later calls join, which fails if the helper is still alive after 20 seconds. simulator
 * starts a radio simulator JVM on the test classpath and keeps draining its output, and ptyPair
 * links two pseudo-terminals with socat.
 */
package com.obrara.application;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helpers: answering modal dialogs from a helper thread, waiting for conditions, and running
 * the radio stand-in from stubs/ as its own process.
 */
class Gui {

  /**
   * The action taken on the found dialog; it runs on the EDT, and anything it throws is wrapped
   * and ends the helper thread.
   */
  interface Answer {
    void with(Dialog d) throws Exception;
  }

  /** Waits on a helper thread for a showing dialog with this title and answers it on the EDT. */
  static Thread answer(final String title, final Answer answer) {
    // The dialog is searched for off the EDT, so the EDT stays free to show it.
    Thread t = new Thread() {
      public void run() {
        final Dialog d = dialog(title);
        try {
          // invokeAndWait runs the answer on the EDT, where Swing components must be touched,
          // while this thread waits for it to finish.
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              try {
                answer.with(d);
              }
              catch (Exception e) {
                throw new RuntimeException(e);
              }
            }
          });
        }
        catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    };
    // A daemon thread, so a helper still waiting for a dialog does not keep the JVM alive.
    t.setDaemon(true);
    t.start();
    return t;
  }

  static Dialog dialog(String title) {
    // Polls every 50 ms for up to 20 seconds; a dialog that exists but is not yet showing is
    // skipped.
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      Window[] windows = Window.getWindows();
      for (int i = 0; i < windows.length; i++) {
        if (windows[i] instanceof Dialog && windows[i].isShowing()
            && title.equals(((Dialog) windows[i]).getTitle()))
          return (Dialog) windows[i];
      }
      sleep(50);
    }
    throw new AssertionError("no dialog " + title);
  }

  /** Answers a dialog by typing into its text fields, in order, then pressing the button. */
  static Thread type(String title, final String button, final String... texts) {
    return answer(title, new Answer() {
      public void with(Dialog d) {
        // Fields come in depth-first component order, so texts[0] goes to the first field found,
        // as with host then port in the TCP dialog.
        List fields = all(d, JTextField.class);
        for (int i = 0; i < texts.length; i++)
          ((JTextField) fields.get(i)).setText(texts[i]);
        click(d, button);
      }
    });
  }

  /** Answers a file chooser dialog with a file. */
  static Thread choose(String title, final File file) {
    return answer(title, new Answer() {
      public void with(Dialog d) {
        JFileChooser fc = (JFileChooser) all(d, JFileChooser.class).get(0);
        // Setting the file and approving acts as if a user typed the name and pressed the approve
        // button.
        fc.setSelectedFile(file);
        fc.approveSelection();
      }
    });
  }

  /**
   * Clicks the first button, depth first, whose text matches exactly, and fails if there is none.
   */
  static void click(Container c, String text) {
    List buttons = all(c, AbstractButton.class);
    for (int i = 0; i < buttons.size(); i++) {
      if (text.equals(((AbstractButton) buttons.get(i)).getText())) {
        ((AbstractButton) buttons.get(i)).doClick();
        return;
      }
    }
    throw new AssertionError("no button " + text);
  }

  /**
   * Depth-first search: a match is added before its own children are searched, so a matching
   * container comes before matches inside it.
   */
  static List all(Container c, Class type) {
    List found = new ArrayList();
    Component[] children = c.getComponents();
    for (int i = 0; i < children.length; i++) {
      if (type.isInstance(children[i]))
        found.add(children[i]);
      if (children[i] instanceof Container)
        found.addAll(all((Container) children[i], type));
    }
    return found;
  }

  static void join(Thread t) throws InterruptedException {
    // Waits at most 20 seconds, then fails if the helper thread is still running.
    t.join(20000);
    assertTrue("dialog answered", !t.isAlive());
  }

  static void await(String what, Callable condition) throws Exception {
    long end = System.currentTimeMillis() + 20000;
    // Only Boolean.TRUE ends the wait; null or false keeps polling every 100 ms, and after 20
    // seconds the wait fails.
    while (!Boolean.TRUE.equals(condition.call())) {
      if (System.currentTimeMillis() > end)
        fail("timed out waiting for " + what);
      sleep(100);
    }
  }

  static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    }
    catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  /** Starts the radio stand-in; its first line says where it listens. */
  static Process simulator(String... args) throws Exception {
    // Uses the running JVM's java binary and classpath, so the simulator class comes from the test
    // build.
    List command = new ArrayList(Arrays.asList(new String[] {
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), "radiosim.RadioSimulator" }));
    command.addAll(Arrays.asList(args));
    // stderr is merged into stdout, so one reader drains both.
    final Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
    final BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
    // Read before returning, so this call blocks until the simulator prints its first line; port()
    // parses it.
    firstLine = r.readLine();
    // Reads and discards the rest of the output, so the simulator never blocks on a full pipe.
    Thread drain = new Thread() {
      public void run() {
        try {
          while (r.readLine() != null)
            ;
        }
        catch (Exception e) {
        }
      }
    };
    drain.setDaemon(true);
    drain.start();
    return p;
  }

  static String firstLine;

  /** The loopback port the last TCP stand-in listens on. */
  static int port() {
    // Takes the digits after the last colon, for example a line ending ":41234" gives 41234.
    return Integer.parseInt(firstLine.substring(firstLine.lastIndexOf(':') + 1));
  }

  /** A socat pty pair: the returned process links dir/ttyRadio and dir/ttyApp. */
  static Process ptyPair(File dir) throws Exception {
    Process p = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + new File(dir, "ttyRadio"),
        "pty,raw,echo=0,link=" + new File(dir, "ttyApp")).start();
    // Waits up to 100 × 50 ms = 5 s for socat to create both links, and returns even if they never
    // appear.
    for (int i = 0; i < 100 && !(new File(dir, "ttyApp").exists() && new File(dir, "ttyRadio").exists()); i++)
      sleep(50);
    return p;
  }
}
