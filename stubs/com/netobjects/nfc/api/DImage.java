// Stand-in for the host program's component API: an image file and its size.
package com.netobjects.nfc.api;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class DImage
{
   private String imageFile = "";

   public void setImageFile(String path) { imageFile = path; }

   // 0 by 0 where the file can't be read as an image.
   public DSize getSize()
   {
      try
      {
         BufferedImage image = ImageIO.read(new File(imageFile));
         if (image != null)
            return new DSize(image.getWidth(), image.getHeight());
      }
      catch (IOException e) {}
      return new DSize(0, 0);
   }
}
