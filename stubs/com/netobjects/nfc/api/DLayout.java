// Stand-in for the host program's component API: a page holding pictures.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

public class DLayout
{
   private final List<DDrawPicture> objects = new ArrayList<DDrawPicture>();

   public void AddObject(DDrawPicture picture)
   {
      objects.add(picture);
      picture.setName("Picture" + objects.size());
   }

   // The host's side: the page's pictures and its published HTML.
   public List<DDrawPicture> getObjects() { return objects; }

   public String getHTML()
   {
      StringBuffer html = new StringBuffer();
      for (DDrawPicture picture : objects)
         html.append(picture.getHTML()).append("\n");
      return html.toString();
   }
}
