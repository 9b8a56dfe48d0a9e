// Stand-in for the host program's component API: a list of strings, one row each.
package com.netobjects.nfc.api;

import java.util.ArrayList;

public class CStringArray extends ArrayList<String>
{
   public void Set(String row) { add(row); }
}
