/*
 * Maps an entry picked from a filtered autocomplete dropdown back to its index in the full list
 * that the dropdown's ArrayAdapter was built from.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.widget.AdapterView;

import java.util.List;

public class FilteredPick {
  // ArrayAdapter's filter keeps the list's own String objects, so the picked one is found by
  // identity, which also tells apart students who share a name.
  public static int indexInFullList(AdapterView<?> dropdown, int position, List<String> fullList) {
    Object picked = dropdown.getItemAtPosition(position);
    for (int i = 0; i < fullList.size(); i++) {
      if (fullList.get(i) == picked) {
        return i;
      }
    }
    return position;
  }
}
