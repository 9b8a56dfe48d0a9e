/*
 * Drives Rollover_2 the way its host does: install with the nfc.codebase folder, drop onto a fresh
 * page, set and read inspector rows through PropertyListener, publish, then finalize. Each test
 * checks the picture, the inspector rows, the assets left and the page HTML that result. Every
 * test starts from the one picture the @Before step drops, named Picture1, with its corner at left
 * 20, top 10. Asset numbers come from the DAssetManager counter, which starts at 1. Real PNG files
 * written to a temporary folder give images of known size.
 */
package Rollover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawPicture;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.IDInspector;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Rollover_2Test
{
   /**
    * The over and out row names start with three spaces, and the assertions compare these exact
    * strings with what onInspect lists.
    */
   static final String INITIAL = "Initial image", OVER = "   Mouse over image", OUT = "   Mouse out image", LINK = "Link URL";

   @Rule public TemporaryFolder folder = new TemporaryFolder();

   DAssetManager assets = new DAssetManager();
   Rollover_2 rollover = new Rollover_2();
   DLayout page = new DLayout();
   DDrawPicture picture;
   /**
    * Counts each OnPropertyChanged call the component makes on the inspector below; the properties
    * test checks the total.
    */
   int told;
   IDInspector inspector = index -> told++;

   @Before public void installAndDrop()
   {
      // nfc.codebase must be set for the run, or a null codebase is passed and the gif path check
      // fails.
      assertEquals("Rollover", rollover.onInstall(assets, System.getProperty("nfc.codebase")));
      // Duplicate 1 is the case that places a picture; only the rect's corner is used, since the
      // drop test expects the gif's own size.
      rollover.onDrop(page, new DRect(20, 10, 220, 110), 1);
      picture = page.getObjects().get(0);
   }

   String image(int width, int height) throws IOException
   {
      // Each call creates a new empty file in the folder, and the rule deletes the folder after
      // every test.
      File file = folder.newFile();
      // A black RGB PNG of the requested size, so the component can read real dimensions from the
      // file.
      ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
      return file.getPath();
   }

   int set(String row, int asset)
   {
      // Get flag 0 stores the row's value; the asset number travels as its decimal string and is
      // returned so callers can reuse it.
      rollover.PropertyListener(row, String.valueOf(asset), 0, 0, inspector);
      return asset;
   }

   /**
    * Get flag 1 reads the row's current value back as a string.
    */
   String get(String row) { return rollover.PropertyListener(row, "", 1, 0, inspector); }

   String publish()
   {
      // After context 0 publishing, page.getHTML joins each picture's HTML and ends it with a
      // newline.
      rollover.onPublish(assets, 0);
      return page.getHTML();
   }

   @Test public void dropPlacesTheGifAtTheDropCornerAtItsOwnSizeOnlyForDuplicateOne()
   {
      DRect rect = picture.getObjectRect();
      // Right 60 and bottom 40 are the corner 20,10 plus the 40 by 30 size the measure test
      // expects.
      assertEquals(List.of(20, 10, 60, 40), List.of(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom()));
      assertEquals(new File(System.getProperty("nfc.codebase"), "rollover.gif").getPath(), picture.getImageFile());
      DLayout other = new DLayout();
      rollover.onDrop(other, new DRect(0, 0, 5, 5), 0);
      assertTrue(other.getObjects().isEmpty());
   }

   @Test public void measureGivesTheDroppedPicturesSize()
   {
      assertEquals(40, rollover.getWidth(picture));
      assertEquals(30, rollover.getHeight(picture));
   }

   @Test public void inspectListsOverAndOutOnlyAfterAnInitialImage() throws IOException
   {
      CStringArray names = new CStringArray(), types = new CStringArray();
      rollover.onInspect(names, types);
      // With no initial image there are two rows; after one is set there are four.
      assertEquals(List.of(INITIAL, LINK), names);
      assertEquals(List.of("Image", "Link"), types);
      set(INITIAL, assets.AddAsset(image(8, 8), "Image", "/"));
      names.clear();
      types.clear();
      rollover.onInspect(names, types);
      assertEquals(List.of(INITIAL, OVER, OUT, LINK), names);
      assertEquals(List.of("Image", "Image", "Image", "Link"), types);
   }

   @Test public void propertiesKeepACopyOfTheChosenAssetAndReleaseTheRest() throws IOException
   {
      for (String row : new String[] { INITIAL, OVER, OUT })
      {
         set(row, assets.AddAsset(image(60, 40), "Image", "/"));
         String path = image(70, 50);
         set(row, assets.AddAsset(path, "Image", "/"));
         // The second set replaces the first: the row now names an asset whose location is the
         // second file.
         assertEquals(path, assets.GetAssetLocation(Integer.parseInt(get(row)), 0, 1));
      }
      int link = set(LINK, assets.AddLink("http://example.com/", "", false));
      assertEquals(String.valueOf(link), get(LINK));
      // Seven assets were added and four remain, one per row, so each replaced asset was removed.
      assertEquals(4, assets.getAssets().size());
      // The picture takes the 70 by 50 size of the latest images.
      assertEquals(70, rollover.getWidth(picture));
      assertEquals(50, rollover.getHeight(picture));
      // The seven set calls produce 11 inspector callbacks in all.
      assertEquals(11, told);
   }

   @Test public void publishWritesTheRolloverScriptLinkAndImageName() throws IOException
   {
      // With no initial image, publish leaves the plain img tag for the dropped gif at 40 by 30.
      assertEquals("<img src=\"" + picture.getImageFile() + "\" width=\"40\" height=\"30\" >\n", publish());
      String initial = image(60, 40);
      set(INITIAL, assets.AddAsset(initial, "Image", "/"));
      set(OVER, assets.AddAsset("over.gif", "Image", "/"));
      set(OUT, assets.AddAsset("out.gif", "Image", "/"));
      set(LINK, assets.AddLink("http://example.com/", "main", true));
      // The out image goes into graphic1 and the over image into graphic2. Because frames is true,
      // target="main" is written. The size 60 by 40 comes from the initial file.
      assertEquals("\n<script language=\"JavaScript\"><!--\nfunction onPicture1A1020Over() {}\nfunction onPicture1A1020Out() {}\n"
         + "//--></script>\n<script language=\"JavaScript\"><!--\n"
         + "graphic1Picture1A1020 = new Image()\ngraphic1Picture1A1020.src = 'out.gif';\n"
         + "graphic2Picture1A1020 = new Image()\ngraphic2Picture1A1020.src = 'over.gif';\n"
         + "function onPicture1A1020Over() {\ndocument.Picture1A1020.src=graphic2Picture1A1020.src;\n}\n"
         + "function onPicture1A1020Out() {\ndocument.Picture1A1020.src=graphic1Picture1A1020.src;\n}\n//--></script>\n"
         + "<a href=\"http://example.com/\" target=\"main\" onMouseOver=\"onPicture1A1020Over(this)\" onMouseOut=\"onPicture1A1020Out(this)\">"
         + "<img src=\"" + initial + "\" width=\"60\" height=\"40\" name=Picture1A1020></a>\n", publish());
   }

   @Test public void finalizeReleasesAllFourHeldAssets()
   {
      set(INITIAL, assets.AddAsset("a.gif", "Image", "/"));
      set(OVER, assets.AddAsset("b.gif", "Image", "/"));
      set(OUT, assets.AddAsset("c.gif", "Image", "/"));
      set(LINK, assets.AddLink("http://example.com/", "", false));
      rollover.onFinalize();
      // After onFinalize, none of the four held assets remain.
      assertTrue(assets.getAssets().isEmpty());
   }

   @Test public void overAndOutFallBackToTheInitialImage()
   {
      set(INITIAL, assets.AddAsset("a.gif", "Image", "/"));
      String html = publish();
      // With no over or out image set, both preloaded images use the initial image's location.
      assertTrue(html.contains("graphic1Picture1A1020.src = 'a.gif';"));
      assertTrue(html.contains("graphic2Picture1A1020.src = 'a.gif';"));
   }

   @Test public void hrefDependsOnTheLink()
   {
      set(INITIAL, assets.AddAsset("a.gif", "Image", "/"));
      set(LINK, 0);
      // Link 0 names no asset, so href calls the over handler and onClick returns false; a link
      // with an empty URL gives javascript:void(0) instead.
      assertTrue(publish().contains("<a href=\"javascript:onPicture1A1020Over()\" onClick=\"return false\" onMouseOver="));
      set(LINK, assets.AddLink("", "", false));
      assertTrue(publish().contains("<a href=\"javascript:void(0)\" onMouseOver="));
   }

   @Test public void targetIsWrittenOnlyWithFrames()
   {
      set(INITIAL, assets.AddAsset("a.gif", "Image", "/"));
      set(LINK, assets.AddLink("http://example.com/", "main", false));
      // Frames is false, so the main target is left out.
      assertTrue(publish().contains("<a href=\"http://example.com/\" onMouseOver="));
   }

   @Test public void locationMendsDriveLettersSpacesBackslashesAndDotSlashes()
   {
      // The drive colon becomes a bar, spaces become underscores and backslashes become slashes. A
      // doubled slash after the dot collapses to one, and a leading colon-slash becomes two
      // slashes.
      assertEquals("C|/My_Images/a.gif", rollover.getLocation(assets.AddAsset("C:\\My Images\\a.gif", "Image", "/")));
      assertEquals("./img/a.gif", rollover.getLocation(assets.AddAsset(".//img/a.gif", "Image", "/")));
      assertEquals("//img/a.gif", rollover.getLocation(assets.AddAsset(":/img/a.gif", "Image", "/")));
   }

   @Test public void nameJoinsThePicturesNameTopAndLeft()
   {
      // "Picture1" + "A" + top 10 + left 20.
      assertEquals("Picture1A1020", rollover.getName(picture));
   }
}
