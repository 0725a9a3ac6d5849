package com.obrara.application;

import java.util.Comparator;

/**
 *
 * <p>Title: Radio Table Data Array Comparator</p>
 * <p>Description: Sorts using ID and Mode</p>
 */

public class RadioTableDataArrayComparator implements Comparator {

  public int compare(Object o1, Object o2) {

    // Non-RadioNode arguments compare as equal, leaving their order to the sort.
    if (!(o1 instanceof RadioNode) ||
        !(o2 instanceof RadioNode))
      return 0;

    RadioNode d1 = (RadioNode)o1;
    RadioNode d2 = (RadioNode)o2;

    // Check if master first
    if ((d1.getModeForTableView() == "Master") &&
        (d2.getModeForTableView() == "Master"))
      return 0;
    if (d1.getModeForTableView() == "Master")
      return -1;
    if (d2.getModeForTableView() == "Master")
      return 1;

    // Check ID next
    return d1.getID() < d2.getID() ? -1 :
           d1.getID() > d2.getID() ? 1 : 0;
  }

  /**
   * Equal to any other RadioTableDataArrayComparator.
   *
   * @param obj Object
   * @return boolean
   */
  public boolean equals(Object obj) {
    // Holds no state, so every instance orders the same way.
    if (obj instanceof RadioTableDataArrayComparator)
      return true;

    return false;
  }

}
