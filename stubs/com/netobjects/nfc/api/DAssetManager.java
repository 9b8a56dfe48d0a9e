// Stand-in for the host program's component API: the site's assets, numbered from 1 (0 and -1 name none).
package com.netobjects.nfc.api;

import java.util.Set;
import java.util.TreeMap;

public class DAssetManager
{
   private static class Asset
   {
      String location = "", target = "";
      boolean frames;
   }

   // What a number that names no asset reads as.
   private static final Asset NONE = new Asset();

   private final TreeMap<Integer, Asset> assets = new TreeMap<Integer, Asset>();
   private int next = 1;

   public int AddAsset(String location, String type, String folder)
   {
      Asset asset = new Asset();
      asset.location = location;
      assets.put(next, asset);
      return next++;
   }

   // The host's side: a link asset with its URL, target frame and whether its site uses frames.
   public int AddLink(String url, String target, boolean frames)
   {
      int n = AddAsset(url, "Link", "/");
      assets.get(n).target = target;
      assets.get(n).frames = frames;
      return n;
   }

   public void RemoveAsset(int n) { assets.remove(n); }

   public String GetAssetLocation(int n, int context, int flag) { return assets.getOrDefault(n, NONE).location; }

   public String GetAssetRelativeLocation(int n, int context, int flag) { return GetAssetLocation(n, context, flag); }

   public String GetTargetFromLink(int n) { return assets.getOrDefault(n, NONE).target; }

   public int LinkHasFrames(int n) { return assets.getOrDefault(n, NONE).frames ? 1 : 0; }

   // The host's side: the numbers of the assets that remain.
   public Set<Integer> getAssets() { return assets.keySet(); }
}
