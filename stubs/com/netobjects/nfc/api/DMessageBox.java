// Stand-in for the host program's component API: a message box; the component only creates one.
package com.netobjects.nfc.api;

public class DMessageBox
{
}
