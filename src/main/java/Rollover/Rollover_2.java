/*
 * Places a picture on a layout, lets the inspector choose an initial image, mouse-over and
 * mouse-out images and a link, and at publish time wraps the picture in JavaScript and an anchor
 * so hovering swaps its image. onInstall must run first, because it supplies the asset manager
 * that every later method uses. onDrop then creates the picture, and both PropertyListener and
 * onPublish dereference it. Image and link choices are held as asset ids, where 0 means unset.
 * onPublish reads those ids to build the HTML around the picture.
 */
package Rollover;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.ComponentApp;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawPicture;
import com.netobjects.nfc.api.DFile;
import com.netobjects.nfc.api.DImage;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DMessageBox;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.DSize;
import com.netobjects.nfc.api.IDInspector;

import java.util.ResourceBundle;

public class Rollover_2 extends ComponentApp
{
   DMessageBox messageBox = new DMessageBox();

   /**
    * Created only by onDrop, so it stays null until a drop with Duplicate equal to 1 has happened.
    */
   DDrawPicture picture;
   String       codebase;
   /**
    * Set by onInstall; every asset lookup, add and remove goes through it.
    */
   DAssetManager assetMan;
   /**
    * Loaded only to read an image's natural size, which is then copied onto the picture.
    */
   DImage        imageSizer;

   /**
    * Asset id of the link target; 0 means no link was chosen.
    */
   int linkAsset;

   /**
    * Result of PropertyListener, cleared to "" at the start of each call.
    */
   String setval;
   String theURL;
   /**
    * Publish context copied in onPublish before getLocation runs, because getLocation reads this
    * field.
    */
   int context;
   /**
    * Resolved in onPublish: the chosen over or out image, or initialAsset when that one is unset.
    */
   int ImageOver;
   int ImageOut;
   String sepChar;

   /**
    * Asset ids owned by this component; each is replaced through PropertyListener and released in
    * onFinalize.
    */
   int initialAsset;
   int initialFlag;
   int overAsset;
   int overFlag;
   int outAsset;
   int outFlag;

   /**
    * Looks up the asset's location with context -1, unlike getLocation, and makes the picture
    * display that file.
    */
   public void changeimage(int image)
   {
	picture.setImageFile(assetMan.GetAssetLocation(image, -1, 1));
   }

   /**
    * Bottom minus top of the picture's rectangle; for example top 10 and bottom 60 give 50.
    */
   public int getHeight(DDrawPicture picture)
   {
      int Top, Bottom, Height;
      DRect picRect = picture.getObjectRect();
      Top = picRect.getTop();
      Bottom = picRect.getBottom();
      Height = Bottom - Top;

      return Height;
   }


   /**
    * Turns an asset location into a URL for the script. For example "img\my pic.gif" becomes
    * "img/my_pic.gif", and "C:/a.gif" becomes "C|/a.gif".
    */
   public String getLocation(int image)
   {

     String imageURL = assetMan.GetAssetLocation(image, context, 1);
     imageURL = imageURL.replace(' ','_');  //incase the file has spaces in it
     imageURL = imageURL.replace('\\','/'); //incase the path has MS backslashes
     // A result greater than 0 means some text precedes ":/", so a colon in the first position is
     // left for the later step.
     if (imageURL.indexOf(":/")>0) //make sure we don't do it in ':/ unless a drive letter
       imageURL = imageURL.replace(':','|');  //beacuase IE needs it

     // A leading ".//" is cut to "./", so ".//img/a.gif" becomes "./img/a.gif"; otherwise any
     // colon still present becomes "/", so "img:a.gif" becomes "img/a.gif".
     if (imageURL.indexOf(".//") == 0)
       imageURL = new StringBuffer("./").append(imageURL.substring(3)).toString();
     else
       imageURL = imageURL.replace(':','/'); //beacuase IE needs it


     return imageURL;
   }

  /**
   * Builds the name as the picture's name, then "A", then top and left, so name "Pic" at top 20
   * and left 35 gives "PicA2035". A null name gives "null". The digits are joined with no
   * separator, so top 1 with left 23 and top 12 with left 3 both end in "A123".
   */
  public String getName(DDrawPicture picture)
   {
      int Top, Left;
      DRect picRect = picture.getObjectRect();
      Top = picRect.getTop();
      Left = picRect.getLeft();

      String val = new StringBuffer(String.valueOf(picture.getName())).append("A").append(Top).append(Left).toString();

      return val;
   }
   /**
    * Right minus left of the picture's rectangle; for example left 5 and right 105 give 100.
    */
   public int getWidth(DDrawPicture picture)
   {
      int Left, Right, Width;
      DRect picRect = picture.getObjectRect();
      Left = picRect.getLeft();
      Right = picRect.getRight();
      Width = Right - Left;

      return Width;
   }

    /**
     * Any Duplicate value other than 1 returns at once and leaves picture unset.
     */
    public void onDrop(DLayout DropZone,DRect DropRect,int Duplicate)
    {

	if (Duplicate!=1)
		return;

	picture = new DDrawPicture();

        // Replaces the codebase stored by onInstall with the picture's own codebase.
        codebase = picture.getCodeBase();

        picture.setImageFile(new StringBuffer(String.valueOf(codebase)).append("rollover.gif").toString());
	picture.SetPositionRect(DropRect.getLeft(),DropRect.getTop(),DropRect.getRight(),DropRect.getBottom());

	imageSizer = new DImage();
	imageSizer.setImageFile(new StringBuffer(String.valueOf(codebase)).append("rollover.gif").toString());
	DSize currentImageSize = imageSizer.getSize();
	// Overrides the size from the drop rectangle with the natural size of rollover.gif, so only
	// the drop position is kept.
	picture.SetSize(currentImageSize.getWidth(),currentImageSize.getHeight());
	picture.SetStyle(1,1);
	picture.setStretch(2);
	picture.setUsePictureText(false);

	DropZone.AddObject(picture);

	sepChar = new DFile().GetPathChar();
   }


   /**
    * Releases all four asset ids, including any that are still 0.
    */
   protected void onFinalize()
   {
	assetMan.RemoveAsset(linkAsset);
	assetMan.RemoveAsset(initialAsset);
	assetMan.RemoveAsset(overAsset);
	assetMan.RemoveAsset(outAsset);
   };


   /**
    * Adds name and type rows in matching pairs. The over and out rows appear only after an initial
    * image is set, and each is prefixed with three spaces. PropertyListener matches on these exact
    * padded strings.
    */
   public void onInspect(CStringArray Names,CStringArray Types)
   {
	Names.Set(ResourceBundle.getBundle("Rollover").getString("Initial_image"));
	Types.Set("Image");

	if (initialAsset != 0)
	{
	   Names.Set(new StringBuffer("   ").append(ResourceBundle.getBundle("Rollover").getString("Mouse_over_image")).toString());
		Types.Set("Image");
	   Names.Set(new StringBuffer("   ").append(ResourceBundle.getBundle("Rollover").getString("Mouse_out_image")).toString());
		Types.Set("Image");
}
	Names.Set(ResourceBundle.getBundle("Rollover").getString("Link_URL"));
	Types.Set("Link");
   }

   /**
    * Keeps the asset manager and codebase for later calls and returns the display name from the
    * Rollover bundle.
    */
   public String onInstall(DAssetManager cam, String codebase)
   {
	this.assetMan  = cam;
	this.codebase = codebase;
	return ResourceBundle.getBundle("Rollover").getString("Component_Name");
   };


   /**
    * Emits nothing unless an initial image is set.
    */
   public void onPublish(DAssetManager asm, int context)
   {
      String imageName;
      if (initialAsset != 0)
      {
         // Makes the picture show the initial image again, since that is the image the published
         // page starts with.
         changeimage(initialAsset);
			// Stored before the getLocation calls below, which depend on it.
			this.context = context;

         imageName = getName(picture);

         if( outAsset != 0 ){ ImageOut = outAsset; } else { ImageOut = initialAsset; }
         if( overAsset != 0 ){ ImageOver = overAsset; } else { ImageOver = initialAsset; }
         // A linkAsset of 0 means no link, and the href becomes "#".
         if( linkAsset != 0 ){ theURL = assetMan.GetAssetRelativeLocation(linkAsset,this.context, 1); } else { theURL = "#"; }

         // The first script block declares empty Over and Out functions; the second block below
         // redefines them with bodies that swap the image.
         String script = "\n<script language=\"JavaScript\"><!--\n";

         // Java Script equivalent code is:

         // <script language="JavaScript"><!--
        		script = new StringBuffer().append(script).append("function on").append(imageName).append("Over() {}\n").toString();
        		script = new StringBuffer().append(script).append("function on").append(imageName).append("Out() {}\n").toString();
        		script = new StringBuffer().append(script).append("//--></script>\n").toString();
        		// <script language="JavaScript">
        		script = new StringBuffer().append(script).append("<script language=\"JavaScript\">").toString();
        		// <!--
        		script = new StringBuffer().append(script).append("<!--\n").toString();


        		// graphic1imagename = new Image()
        		script = new StringBuffer().append(script).append("graphic1").append(imageName).append(" = new Image()\n").toString();
        		// graphic1imagename.src = 'xxx'
        		script = new StringBuffer().append(script).append("graphic1").append(imageName).append(".src = '").append(getLocation(ImageOut)).append("';\n").toString();
        		// graphic2imagename = new Image()
        		script = new StringBuffer().append(script).append("graphic2").append(imageName).append(" = new Image()\n").toString();
        		// graphic2imagename.src = 'yyy'
        		script = new StringBuffer().append(script).append("graphic2").append(imageName).append(".src = '").append(getLocation(ImageOver)).append("';\n").toString();

        		// function onimagenameOver() {
        		script = new StringBuffer().append(script).append("function on").append(imageName).append("Over() {\n").toString();
        		// document.imagename.src=graphic2imagename.src;
        		script = new StringBuffer().append(script).append("document.").append(imageName).append(".src=graphic2").append(imageName).append(".src;\n").toString();
        		// }
        		script = new StringBuffer().append(script).append("}\n").toString();
        		// function onimagenameOut() {
        		script = new StringBuffer().append(script).append("function on").append(imageName).append("Out() {\n").toString();
        		// document.imagename.src=graphic1imagename.src;
        		script = new StringBuffer().append(script).append("document.").append(imageName).append(".src=graphic1").append(imageName).append(".src;\n").toString();
        		// }
        		script = new StringBuffer().append(script).append("}\n").toString();
        		// //-->
        		script = new StringBuffer().append(script).append("//-->").toString();
        		// </script>
        		script = new StringBuffer().append(script).append("</script>\n").toString();

			//<a href="..." target="target" onMouseOver="onxxxOver(this)" onMouseOut="onxxxOut(this)">
			script = new StringBuffer().append(script).append("<a href=\"").toString();

			// With a link, the href is its relative location, or "javascript:void(0)" when that
			// location is empty. Without a link, the href calls the Over function and onClick
			// returns false.
			if( linkAsset != 0 )
			{
				if( theURL.equals("") ){ script = new StringBuffer().append(script).append("javascript:void(0)\"").toString(); }
				else{ script = new StringBuffer().append(script).append(theURL).append("\"").toString(); }
			}
			else{ script = new StringBuffer().append(script).append("javascript:on").append(imageName).append("Over()\" onClick=\"return false\"").toString(); }

			// Queried even when linkAsset is 0; a target attribute is written only when it is
			// non-empty and the link reports frames.
			String target = assetMan.GetTargetFromLink(linkAsset);
			int hasFrames = assetMan.LinkHasFrames(linkAsset);
			if(target.length() > 0 && hasFrames != 0 )
			{
				script = new StringBuffer().append(script).append(" target=\"").append(target).append("\" onMouseOver=\"on").append(imageName).append("Over(this)\"").toString();
			}
			else{ script = new StringBuffer().append(script).append(" onMouseOver=\"on").append(imageName).append("Over(this)\"").toString(); }
			// Closes the opening anchor tag; the picture's own tag follows inside it.
			script = new StringBuffer().append(script).append(" onMouseOut=\"on").append(imageName).append("Out(this)\">").toString();

	 picture.setHTMLBefore(script);
      /* setHTMLBetween creates an attribute directly after other picture attributes */
         picture.setHTMLBetween(new StringBuffer("name=").append(imageName).toString());
         // The name set just above lets document.<imageName> in the script find this picture.
         picture.setHTMLAfter("</a>");
      }
   }



	/**
	 * A Get value of 1 reads a property: it returns the matching asset id as decimal text, or ""
	 * for an unknown event. Any other Get value stores Value, parsed as a base-10 integer, so
	 * non-numeric text throws NumberFormatException.
	 */
	public String PropertyListener(String Event,String Value,int Get,int propIndex,IDInspector insp)
   {
	setval = "";
	if (Get==1)
	{
		if (Event.compareTo(ResourceBundle.getBundle("Rollover").getString("Initial_image"))==0)
			setval = Integer.toString(initialAsset);
		if (Event.compareTo(new StringBuffer("   ").append(ResourceBundle.getBundle("Rollover").getString("Mouse_over_image")).toString())==0)
			setval = Integer.toString(overAsset);
		if (Event.compareTo(new StringBuffer("   ").append(ResourceBundle.getBundle("Rollover").getString("Mouse_out_image")).toString())==0)
			setval = Integer.toString(outAsset);
		if (Event.compareTo(ResourceBundle.getBundle("Rollover").getString("Link_URL"))==0)
			setval = Integer.toString(linkAsset);
	}
	else
	{
		if (Event.compareTo(ResourceBundle.getBundle("Rollover").getString("Link_URL"))==0)
			linkAsset = Integer.parseInt(Value,10);

		// Releases the old asset, then resizes the picture to the chosen image. It registers a
		// copy of the chosen location as the new initial asset, shows the chosen image, and
		// finally releases the chosen id, so only the added copy is kept.
		if (Event.compareTo(ResourceBundle.getBundle("Rollover").getString("Initial_image"))==0)
   		{
			DSize currentImageSize;

			if (initialAsset != 0)
				assetMan.RemoveAsset(initialAsset);

			int chosenAsset = Integer.parseInt(Value,10);
			imageSizer = new DImage();
			imageSizer.setImageFile(assetMan.GetAssetLocation(chosenAsset, -1, 1));
			currentImageSize = imageSizer.getSize();
			// Requires picture, so a drop must come before this setting.
			picture.SetSize(currentImageSize.getWidth(),currentImageSize.getHeight());

			initialAsset = assetMan.AddAsset(assetMan.GetAssetLocation(chosenAsset, 1, 1),"Image","/");

		        changeimage(chosenAsset);

			if( chosenAsset != 0 )
			{
				assetMan.RemoveAsset(chosenAsset);
				chosenAsset = 0;
			}
		}

		// Same replace-and-release pattern as the initial image, but without resizing or
		// redisplaying the picture.
		if (Event.compareTo(new StringBuffer("   ").append(ResourceBundle.getBundle("Rollover").getString("Mouse_over_image")).toString())==0)
   		{
			if (overAsset != 0)
				assetMan.RemoveAsset(overAsset);

			int chosenAsset = Integer.parseInt(Value,10);

			overAsset = assetMan.AddAsset(assetMan.GetAssetLocation(chosenAsset, 1, 1),"Image","/");

			if( chosenAsset != 0 )
			{
				assetMan.RemoveAsset(chosenAsset);
				chosenAsset = 0;
			}
		}

		if (Event.compareTo(new StringBuffer("   ").append(ResourceBundle.getBundle("Rollover").getString("Mouse_out_image")).toString())==0)
   		{
			if (outAsset != 0)
				assetMan.RemoveAsset(outAsset);

			int chosenAsset = Integer.parseInt(Value,10);

			outAsset = assetMan.AddAsset(assetMan.GetAssetLocation(chosenAsset, 1, 1),"Image","/");

			if( chosenAsset != 0 )
			{
				assetMan.RemoveAsset(chosenAsset);
				chosenAsset = 0;
			}
		}

		// Redraws after any set, even when the event matched no row.
		picture.Invalidate(true);
	}

	// Notifies the inspector with -1 after both reads and writes, whenever one is supplied.
	if (insp!=null)
		insp.OnPropertyChanged(-1);

	return setval;
   }
}
