// Stand-in for the host program's component API: the inspector the host hands in.
package com.netobjects.nfc.api;

public interface IDInspector
{
   void OnPropertyChanged(int index);
}
