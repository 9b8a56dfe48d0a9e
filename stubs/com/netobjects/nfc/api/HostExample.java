// Example playing the host program's part: it loads Rollover.Rollover_2 and drives it through every job.
// Arguments, each optional, "-" for none: initial image, mouse-over image, mouse-out image, link URL, target frame.
package com.netobjects.nfc.api;

public class HostExample
{
   public static void main(String[] args) throws Exception
   {
      DAssetManager assets = new DAssetManager();
      ComponentApp app = (ComponentApp) Class.forName("Rollover.Rollover_2").getDeclaredConstructor().newInstance();
      System.out.println("installed: " + app.onInstall(assets, new DDrawPicture().getCodeBase()));

      DLayout page = new DLayout();
      app.onDrop(page, new DRect(20, 10, 220, 110), 1);
      DDrawPicture picture = page.getObjects().get(0);
      DRect rect = picture.getObjectRect();
      System.out.println("dropped: " + picture.getName() + " at " + rect.getLeft() + "," + rect.getTop() + " to "
         + rect.getRight() + "," + rect.getBottom() + ", image " + picture.getImageFile());

      CStringArray names = new CStringArray(), types = new CStringArray();
      IDInspector inspector = index -> { names.clear(); types.clear(); app.onInspect(names, types); };
      inspector.OnPropertyChanged(-1);
      for (int row = 0; row < names.size(); row++)
         System.out.println("row: " + names.get(row) + " (" + types.get(row) + ")");
      // The image rows come first, in the order initial, over, out; over and out appear after an initial image.
      for (int row = 0; row < 3 && row < args.length; row++)
         if (!args[row].equals("-") && row < names.size() - 1)
            app.PropertyListener(names.get(row), String.valueOf(assets.AddAsset(args[row], "Image", "/")), 0, row, inspector);
      if (args.length > 3 && !args[3].equals("-"))
      {
         String target = args.length > 4 ? args[4] : "";
         int link = assets.AddLink(args[3], target, target.length() > 0);
         app.PropertyListener(names.get(names.size() - 1), String.valueOf(link), 0, names.size() - 1, inspector);
      }
      for (int row = 0; row < names.size(); row++)
         System.out.println("value: " + names.get(row) + " = " + app.PropertyListener(names.get(row), "", 1, row, inspector));

      app.onPublish(assets, 0);
      System.out.println("published page:\n" + page.getHTML());

      app.onFinalize();
      System.out.println("assets left after finalize: " + assets.getAssets());
   }
}
