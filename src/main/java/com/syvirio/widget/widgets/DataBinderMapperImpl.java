/*
 * Maps layout resource ids and view tag strings to the binding classes of this module, so the data
 * binding runtime can build the right ViewDataBinding for an inflated view. Each supported layout
 * appears three times: a local number in INTERNAL_LAYOUT_ID_LOOKUP, a switch case in
 * getDataBinder, and a tag entry in InnerLayoutIdLookup, and all three must be kept in step when a
 * layout is added or removed. getLayoutId turns a root tag into a layout id, and getDataBinder
 * turns that id plus the tagged view into a binding. collectDependencies supplies further mappers
 * for layouts not listed here, and convertBrIdToString names the two variable ids this module
 * knows.
 */
package com.syvirio.widget.widgets;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.widgets.databinding.ActivityBackwardConfigureBindingImpl;
import com.syvirio.widget.widgets.databinding.ActivityCalenderConfigureBindingImpl;
import com.syvirio.widget.widgets.databinding.ActivityPhotoConfigureBindingImpl;
import com.syvirio.widget.widgets.databinding.DialogBottomHotCityBindingImpl;
import com.syvirio.widget.widgets.databinding.DialogCalendarSelectBindingImpl;
import com.syvirio.widget.widgets.databinding.DialogColorSelectBindingImpl;
import com.syvirio.widget.widgets.databinding.DialogConstellationSelectBindingImpl;
import com.syvirio.widget.widgets.databinding.DialogHealthySelectBindingImpl;
import com.syvirio.widget.widgets.databinding.DialogImageRecommendBindingImpl;
import com.syvirio.widget.widgets.databinding.DialogTypeSelectBindingImpl;
import com.syvirio.widget.widgets.databinding.ItemCityTextHorBindingImpl;
import com.syvirio.widget.widgets.databinding.ItemCityTextVerBindingImpl;
import com.syvirio.widget.widgets.databinding.ItemConstellationSelectBindingImpl;
import com.syvirio.widget.widgets.databinding.ItemHeathyBindingImpl;
import com.syvirio.widget.widgets.databinding.ItemTopicImageBindingImpl;
import com.syvirio.widget.widgets.databinding.ItemWordImageBindingImpl;
import com.syvirio.widget.widgets.databinding.ViewPadding11BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The base DataBinderMapper type lets this class be one of several mappers the runtime consults in
 * turn, which is why unknown layouts return null rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 17 with no zero, because SparseIntArray.get returns 0 for a
   * missing key and the dispatch code treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBACKWARDCONFIGURE = 1;

  private static final int LAYOUT_ACTIVITYCALENDERCONFIGURE = 2;

  private static final int LAYOUT_ACTIVITYPHOTOCONFIGURE = 3;

  private static final int LAYOUT_DIALOGBOTTOMHOTCITY = 4;

  private static final int LAYOUT_DIALOGCALENDARSELECT = 5;

  private static final int LAYOUT_DIALOGCOLORSELECT = 6;

  private static final int LAYOUT_DIALOGCONSTELLATIONSELECT = 7;

  private static final int LAYOUT_DIALOGHEALTHYSELECT = 8;

  private static final int LAYOUT_DIALOGIMAGERECOMMEND = 9;

  private static final int LAYOUT_DIALOGTYPESELECT = 10;

  private static final int LAYOUT_ITEMCITYTEXTHOR = 11;

  private static final int LAYOUT_ITEMCITYTEXTVER = 12;

  private static final int LAYOUT_ITEMCONSTELLATIONSELECT = 13;

  private static final int LAYOUT_ITEMHEATHY = 14;

  private static final int LAYOUT_ITEMTOPICIMAGE = 15;

  private static final int LAYOUT_ITEMWORDIMAGE = 16;

  private static final int LAYOUT_VIEWPADDING11 = 17;

  /**
   * Keyed by R.layout id, valued by the local numbers above; the initial capacity of 17 matches
   * the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it;
    // nothing writes to it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backward_configure, LAYOUT_ACTIVITYBACKWARDCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calender_configure, LAYOUT_ACTIVITYCALENDERCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_configure, LAYOUT_ACTIVITYPHOTOCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_hot_city, LAYOUT_DIALOGBOTTOMHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calendar_select, LAYOUT_DIALOGCALENDARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_select, LAYOUT_DIALOGCOLORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_constellation_select, LAYOUT_DIALOGCONSTELLATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_healthy_select, LAYOUT_DIALOGHEALTHYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_recommend, LAYOUT_DIALOGIMAGERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_type_select, LAYOUT_DIALOGTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_text_hor, LAYOUT_ITEMCITYTEXTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_text_ver, LAYOUT_ITEMCITYTEXTVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_constellation_select, LAYOUT_ITEMCONSTELLATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heathy, LAYOUT_ITEMHEATHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_image, LAYOUT_ITEMTOPICIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_image, LAYOUT_ITEMWORDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_padding_11, LAYOUT_VIEWPADDING11);
  }

  /**
   * Builds the binding for a single-root layout: it looks up the local number, requires a tag on
   * the root view, and checks that the tag is exactly the expected "layout/<name>_0" string before
   * constructing the matching BindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not put in the static block yields 0 here, for example the id of a layout owned
    // by one of the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids known to this module get past this check; every other id falls through to the null
    // return at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is a hard failure for known layouts, since the tag is the only proof that
      // the view was inflated from the expected layout variant.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against the tag with the literal on the left, so a non-String tag
      // simply fails equals and reaches the IllegalArgumentException carrying the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKWARDCONFIGURE: {
          // Only the "_0" variant of each layout is accepted; any other tag, such as
          // "layout/activity_backward_configure_1", throws instead of returning a binding.
          if ("layout/activity_backward_configure_0".equals(tag)) {
            return new ActivityBackwardConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backward_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDERCONFIGURE: {
          if ("layout/activity_calender_configure_0".equals(tag)) {
            return new ActivityCalenderConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calender_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOCONFIGURE: {
          if ("layout/activity_photo_configure_0".equals(tag)) {
            return new ActivityPhotoConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMHOTCITY: {
          if ("layout/dialog_bottom_hot_city_0".equals(tag)) {
            return new DialogBottomHotCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_hot_city is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALENDARSELECT: {
          if ("layout/dialog_calendar_select_0".equals(tag)) {
            return new DialogCalendarSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_calendar_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLORSELECT: {
          if ("layout/dialog_color_select_0".equals(tag)) {
            return new DialogColorSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONSTELLATIONSELECT: {
          if ("layout/dialog_constellation_select_0".equals(tag)) {
            return new DialogConstellationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_constellation_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHEALTHYSELECT: {
          if ("layout/dialog_healthy_select_0".equals(tag)) {
            return new DialogHealthySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_healthy_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGERECOMMEND: {
          if ("layout/dialog_image_recommend_0".equals(tag)) {
            return new DialogImageRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTYPESELECT: {
          if ("layout/dialog_type_select_0".equals(tag)) {
            return new DialogTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYTEXTHOR: {
          if ("layout/item_city_text_hor_0".equals(tag)) {
            return new ItemCityTextHorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_text_hor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYTEXTVER: {
          if ("layout/item_city_text_ver_0".equals(tag)) {
            return new ItemCityTextVerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_text_ver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSTELLATIONSELECT: {
          if ("layout/item_constellation_select_0".equals(tag)) {
            return new ItemConstellationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_constellation_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEATHY: {
          if ("layout/item_heathy_0".equals(tag)) {
            return new ItemHeathyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_heathy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICIMAGE: {
          if ("layout/item_topic_image_0".equals(tag)) {
            return new ItemTopicImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORDIMAGE: {
          if ("layout/item_word_image_0".equals(tag)) {
            return new ItemWordImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPADDING11: {
          if ("layout/view_padding_11_0".equals(tag)) {
            return new ViewPadding11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_padding_11 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, so the runtime can try
    // the next mapper.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views; with no views it returns null at
   * once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view version, so the same 0 result marks layouts this
    // module does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for every input, known
    // layout or not.
    return null;
  }

  /**
   * Turns a root view tag into its R.layout id, returning 0 for null or unknown tags so callers
   * can treat 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/item_heathy_0" gives R.layout.item_heathy, while "layout/item_heathy_1"
    // is not a key, so tmpVal is null and 0 is returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id: 0 maps to "_all" and 1 to "data", and any other id
   * gives null because SparseArray.get has no default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding two further mappers, so layouts from those libraries
   * are resolved by them rather than here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the table is built only when convertBrIdToString first touches
   * sKeys, following Java's lazy class initialisation.
   */
  private static class InnerBrLookup {
    /**
     * Holds exactly two entries; its ids are the ones binding variables are addressed by.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Also a nested class, so the 17 tag strings are only put into the map when getLayoutId first
   * runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root tags checked in getDataBinder, values the matching R.layout ids, so
     * every tag here must equal the string tested in its switch case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_backward_configure_0", R.layout.activity_backward_configure);
      sKeys.put("layout/activity_calender_configure_0", R.layout.activity_calender_configure);
      sKeys.put("layout/activity_photo_configure_0", R.layout.activity_photo_configure);
      sKeys.put("layout/dialog_bottom_hot_city_0", R.layout.dialog_bottom_hot_city);
      sKeys.put("layout/dialog_calendar_select_0", R.layout.dialog_calendar_select);
      sKeys.put("layout/dialog_color_select_0", R.layout.dialog_color_select);
      sKeys.put("layout/dialog_constellation_select_0", R.layout.dialog_constellation_select);
      sKeys.put("layout/dialog_healthy_select_0", R.layout.dialog_healthy_select);
      sKeys.put("layout/dialog_image_recommend_0", R.layout.dialog_image_recommend);
      sKeys.put("layout/dialog_type_select_0", R.layout.dialog_type_select);
      sKeys.put("layout/item_city_text_hor_0", R.layout.item_city_text_hor);
      sKeys.put("layout/item_city_text_ver_0", R.layout.item_city_text_ver);
      sKeys.put("layout/item_constellation_select_0", R.layout.item_constellation_select);
      sKeys.put("layout/item_heathy_0", R.layout.item_heathy);
      sKeys.put("layout/item_topic_image_0", R.layout.item_topic_image);
      sKeys.put("layout/item_word_image_0", R.layout.item_word_image);
      sKeys.put("layout/view_padding_11_0", R.layout.view_padding_11);
    }
  }
}
