// Stand-in for the host program's component API: the base the host drives a component through.
package com.netobjects.nfc.api;

public class ComponentApp
{
   public String onInstall(DAssetManager cam, String codebase) { return ""; }

   public void onDrop(DLayout DropZone, DRect DropRect, int Duplicate) {}

   public void onInspect(CStringArray Names, CStringArray Types) {}

   public String PropertyListener(String Event, String Value, int Get, int propIndex, IDInspector insp) { return ""; }

   public void onPublish(DAssetManager asm, int context) {}

   protected void onFinalize() {}
}
