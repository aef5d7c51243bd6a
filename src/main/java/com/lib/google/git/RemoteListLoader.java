/*
 * Downloads a text catalog from a fixed URL and turns each row into a ConfigItem. Rows are split
 * by LongChainFactory and columns by HashChainFactory. The list is sorted by order, with category
 * order kept among equal orders, and handed to the listener. A failed download delivers null,
 * while empty text delivers nothing.
 */
package com.lib.google.git;

import android.content.Context;

import com.lib.with.ctil.HashChainFactory;
import com.lib.with.ctil.LongChainFactory;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.RemoteTextLoader;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/*************************************************
 *                 명세서
 * 1. name : 프로그램 이름
 * 2. link : 링크
 * 3. order : 정렬 순서
 * 4. category : 카테고리 이름
 * 5. detail : 프로그램 설명
 * 6. note : 비고
 */
public class RemoteListLoader {
  private RemoteListLoader(){}

  /**
   * One catalog row; the fields follow the column positions read in the constructor.
   */
  public static class ConfigItem {
    String name;
    String detail;
    String link;
    String category;
    int order;
    String note;

    /**
     * Missing trailing columns leave the string fields null and order 0. For example, ["A", "url"]
     * gives name A, link url, order 0, and null category, detail and note.
     */
    public ConfigItem(ArrayList<String> aList) {
      if (aList.size() > 0) name = aList.get(0);
      if (aList.size() > 1) link = aList.get(1);
      if (aList.size() > 2) {
        try {
          order = Integer.parseInt(aList.get(2));
        }
        catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
      if (aList.size() > 3) category = aList.get(3);
      if (aList.size() > 4) detail = aList.get(4);
      if (aList.size() > 5) note = aList.get(5);
    }

    public String getDetail() { return detail; }
    public String getLink() { return link; }
    public int getOrder() { return order; }
    public String getCategory() { return category; }
    public String getName() { return name; }
    public String getNote() { return note; }
  }

  public static class Loader {
    private static final String sourceUrl = "https://catalog.example/home/list.txt";

    Context context;
    Loader.Listener listener;

    private Loader(Context context) {
      this.context = context;
    }

    private void notifyListener(ArrayList<ConfigItem> data) {
      // With no listener set, the results are dropped.
      if(listener != null) listener.onLoaded(data);
    }

    public interface Listener {
      void onLoaded(ArrayList<ConfigItem> data);
    }

    public Loader setListener(Loader.Listener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Asynchronous; the listener must be set before the request completes to receive the data.
     */
    public void load() {
      RemoteTextLoader.request(sourceUrl).fetch(new RemoteTextLoader.Request.Callback() {
        @Override
        public void onSuccess(String strData) {
          ArrayList<ConfigItem> aList = new ArrayList<>();
          // Empty text returns without calling the listener at all, unlike a failure, which
          // delivers null.
          if(!StringUtils.isNotEmpty(strData)) return;
          // create aList rows
          ArrayList<String> aLine =
                  LongChainFactory.ofText(strData).getItems();
          if(aLine ==  null) return;
          // create aItem colums
          for(int i=0; i<aLine.size(); i++) {
            ArrayList<String> aItem =
                    HashChainFactory.ofText(aLine.get(i)).getItems();
            aList.add(new ConfigItem(aItem));
          }

          // 카테고리 순
          Collections.sort(aList, new Comparator<ConfigItem>() {
            @Override
            public int compare(ConfigItem o1, ConfigItem o2) {
              return ComparableFactory.getStringPair(
                  o1.getCategory(), o2.getCategory()).compareAscending();
            }
          });

          // 순서 순 (안정 정렬이라 같은 순서 안에서는 카테고리 순 유지)
          Collections.sort(aList, new Comparator<ConfigItem>() {
            @Override
            public int compare(ConfigItem o1, ConfigItem o2) {
              return ComparableFactory.getIntPair(o1.getOrder(),
                  o2.getOrder()).compareAscending();
            }
          });

          notifyListener(aList);
        }

        @Override
        public void onFailure(int code) {
          // The failure code is dropped and listeners receive null, so onLoaded must handle a null
          // list.
          notifyListener(null);
        }
      });
    }
  }

  /**
   * Pair with setListener and then load, for example createLoader(ctx).setListener(l).load().
   */
  public static Loader createLoader(Context context) {
    return new Loader(context);
  }

}
