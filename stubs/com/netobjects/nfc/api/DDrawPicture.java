// Stand-in for the host program's component API: a picture on a page.
package com.netobjects.nfc.api;

import java.io.File;

public class DDrawPicture
{
   private String imageFile = "", name = "", before = "", between = "", after = "";
   private DRect rect = new DRect(0, 0, 0, 0);

   // The folder the host installed the component from, given by the nfc.codebase setting.
   public String getCodeBase()
   {
      String folder = System.getProperty("nfc.codebase", ".");
      return folder.endsWith(File.separator) ? folder : folder + File.separator;
   }

   public void setImageFile(String path) { imageFile = path; }

   public String getImageFile() { return imageFile; }

   public void SetPositionRect(int left, int top, int right, int bottom) { rect = new DRect(left, top, right, bottom); }

   public void SetSize(int width, int height) { SetPositionRect(rect.getLeft(), rect.getTop(), rect.getLeft() + width, rect.getTop() + height); }

   public DRect getObjectRect() { return rect; }

   // Style, stretch and picture text change only how the host draws the picture, and the stand-in has no view.
   public void SetStyle(int style, int flags) {}

   public void setStretch(int stretch) {}

   public void setUsePictureText(boolean use) {}

   void setName(String name) { this.name = name; }

   public String getName() { return name; }

   // Nothing to redraw: the stand-in has no view.
   public void Invalidate(boolean erase) {}

   public void setHTMLBefore(String html) { before = html; }

   public void setHTMLBetween(String html) { between = html; }

   public void setHTMLAfter(String html) { after = html; }

   // The host's side: the picture as published.
   public String getHTML()
   {
      return new StringBuffer(before).append("<img src=\"").append(imageFile).append("\" width=\"").append(rect.getRight() - rect.getLeft())
         .append("\" height=\"").append(rect.getBottom() - rect.getTop()).append("\" ").append(between).append(">").append(after).toString();
   }
}
