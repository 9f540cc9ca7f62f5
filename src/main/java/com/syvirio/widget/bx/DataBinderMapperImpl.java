/*
 * Turns a layout resource id plus an inflated root view into the binding object for that layout,
 * and turns a root view's tag string back into a layout id. A resource id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 30. getDataBinder then
 * switches on that constant, checks the root view's tag against the one string expected for that
 * layout, and builds the matching *BindingImpl. getLayoutId does the reverse lookup through
 * InnerLayoutIdLookup. collectDependencies names three other mappers whose layouts are not in
 * these tables. Both lookup tables are static, filled once at class initialisation and only read
 * afterwards.
 */
package com.syvirio.widget.bx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.databinding.ActivityAddWidgetBindingImpl;
import com.syvirio.widget.bx.databinding.ActivityCustomServiceBindingImpl;
import com.syvirio.widget.bx.databinding.ActivityOperteExplainBindingImpl;
import com.syvirio.widget.bx.databinding.ActivityRewardBindingImpl;
import com.syvirio.widget.bx.databinding.ActivitySettingBindingImpl;
import com.syvirio.widget.bx.databinding.ActivitySummitCenterBindingImpl;
import com.syvirio.widget.bx.databinding.ActivityWebViewBindingImpl;
import com.syvirio.widget.bx.databinding.ActivityWidgetSearchBindingImpl;
import com.syvirio.widget.bx.databinding.DialogAddDeskBindingImpl;
import com.syvirio.widget.bx.databinding.DialogAddWidgetBindingImpl;
import com.syvirio.widget.bx.databinding.DialogDayTimeSelectBindingImpl;
import com.syvirio.widget.bx.databinding.DialogHomeTipBindingImpl;
import com.syvirio.widget.bx.databinding.DialogSecondConfirmBindingImpl;
import com.syvirio.widget.bx.databinding.DialogSettingTipBindingImpl;
import com.syvirio.widget.bx.databinding.DialogVideoPlayBindingImpl;
import com.syvirio.widget.bx.databinding.FragmentHomeDiscoverBindingImpl;
import com.syvirio.widget.bx.databinding.FragmentItemWidgetBindingImpl;
import com.syvirio.widget.bx.databinding.FragmentMineBindingImpl;
import com.syvirio.widget.bx.databinding.FragmentSearchWidgetBindingImpl;
import com.syvirio.widget.bx.databinding.HeaderBannerBindingImpl;
import com.syvirio.widget.bx.databinding.HeaderRewardBindingImpl;
import com.syvirio.widget.bx.databinding.ItemAddWidgetClassesBindingImpl;
import com.syvirio.widget.bx.databinding.ItemListMyWidgetBindingImpl;
import com.syvirio.widget.bx.databinding.ItemMultipleListBindingImpl;
import com.syvirio.widget.bx.databinding.ItemRecommenedLayoutBindingImpl;
import com.syvirio.widget.bx.databinding.ItemSearchBigImageBindingImpl;
import com.syvirio.widget.bx.databinding.ItemSearchImageBindingImpl;
import com.syvirio.widget.bx.databinding.ItemTextBindingImpl;
import com.syvirio.widget.bx.databinding.ItemUserFeedbackPhotoBindingImpl;
import com.syvirio.widget.bx.databinding.TitleBarTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. A lookup result of 0 therefore means "not one of this mapper's layouts", and
   * getDataBinder relies on that with its "> 0" test. The numbers only have to be distinct,
   * positive and equal to the case labels in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDWIDGET = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMSERVICE = 2;

  private static final int LAYOUT_ACTIVITYOPERTEEXPLAIN = 3;

  private static final int LAYOUT_ACTIVITYREWARD = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_ACTIVITYSUMMITCENTER = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  private static final int LAYOUT_ACTIVITYWIDGETSEARCH = 8;

  private static final int LAYOUT_DIALOGADDDESK = 9;

  private static final int LAYOUT_DIALOGADDWIDGET = 10;

  private static final int LAYOUT_DIALOGDAYTIMESELECT = 11;

  private static final int LAYOUT_DIALOGHOMETIP = 12;

  private static final int LAYOUT_DIALOGSECONDCONFIRM = 13;

  private static final int LAYOUT_DIALOGSETTINGTIP = 14;

  private static final int LAYOUT_DIALOGVIDEOPLAY = 15;

  private static final int LAYOUT_FRAGMENTHOMEDISCOVER = 16;

  private static final int LAYOUT_FRAGMENTITEMWIDGET = 17;

  private static final int LAYOUT_FRAGMENTMINE = 18;

  private static final int LAYOUT_FRAGMENTSEARCHWIDGET = 19;

  private static final int LAYOUT_HEADERBANNER = 20;

  private static final int LAYOUT_HEADERREWARD = 21;

  private static final int LAYOUT_ITEMADDWIDGETCLASSES = 22;

  private static final int LAYOUT_ITEMLISTMYWIDGET = 23;

  private static final int LAYOUT_ITEMMULTIPLELIST = 24;

  private static final int LAYOUT_ITEMRECOMMENEDLAYOUT = 25;

  private static final int LAYOUT_ITEMSEARCHBIGIMAGE = 26;

  private static final int LAYOUT_ITEMSEARCHIMAGE = 27;

  private static final int LAYOUT_ITEMTEXT = 28;

  private static final int LAYOUT_ITEMUSERFEEDBACKPHOTO = 29;

  private static final int LAYOUT_TITLEBARTOP = 30;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* constants above. The capacity of 30
   * matches the 30 entries put in the static block below. The table is only read after class
   * initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each layout must appear in three places that agree: a put here, a case in getDataBinder with
    // its tag literal, and an entry in InnerLayoutIdLookup. A layout that is put here but has no
    // case falls through the switch and yields null. A layout missing from here is never looked at
    // by this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.activity_add_widget, LAYOUT_ACTIVITYADDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.activity_custom_service, LAYOUT_ACTIVITYCUSTOMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.activity_operte_explain, LAYOUT_ACTIVITYOPERTEEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.activity_reward, LAYOUT_ACTIVITYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.activity_summit_center, LAYOUT_ACTIVITYSUMMITCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.activity_widget_search, LAYOUT_ACTIVITYWIDGETSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.dialog_add_desk, LAYOUT_DIALOGADDDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.dialog_add_widget, LAYOUT_DIALOGADDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.dialog_day_time_select, LAYOUT_DIALOGDAYTIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.dialog_home_tip, LAYOUT_DIALOGHOMETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.dialog_second_confirm, LAYOUT_DIALOGSECONDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.dialog_setting_tip, LAYOUT_DIALOGSETTINGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.dialog_video_play, LAYOUT_DIALOGVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.fragment_home_discover, LAYOUT_FRAGMENTHOMEDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.fragment_item_widget, LAYOUT_FRAGMENTITEMWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.fragment_search_widget, LAYOUT_FRAGMENTSEARCHWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.header_banner, LAYOUT_HEADERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.header_reward, LAYOUT_HEADERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.item_add_widget_classes, LAYOUT_ITEMADDWIDGETCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.item_list_my_widget, LAYOUT_ITEMLISTMYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.item_multiple_list, LAYOUT_ITEMMULTIPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.item_recommened_layout, LAYOUT_ITEMRECOMMENEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.item_search_big_image, LAYOUT_ITEMSEARCHBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.item_search_image, LAYOUT_ITEMSEARCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.item_user_feedback_photo, LAYOUT_ITEMUSERFEEDBACKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvirio.widget.R.layout.title_bar_top, LAYOUT_TITLEBARTOP);
  }

  /**
   * Returns the other mappers that resolve layouts this one does not know: the base adapters
   * mapper, a second mapper in com.syvirio.widget.widgets, and one under com.chad.library.
   * getDataBinder answers null and getLayoutId answers 0 for anything outside these tables, so
   * those lookups can fall through to these dependencies. A new list and new mapper instances are
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syvirio.widget.widgets.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Finds the local number, then requires the root view's tag to be the one literal expected for
   * that layout. For example, layoutId = R.layout.item_text maps to 28 (LAYOUT_ITEMTEXT). A tag of
   * "layout/item_text_0" then returns a new ItemTextBindingImpl(component, view). Any other tag
   * throws IllegalArgumentException, and the message includes the received tag. A layoutId not in
   * the table gives 0, skips every check and returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view without a tag matters only when its
      // layout belongs to this mapper. In that case a null tag fails hard with RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every constant from 1 to 30 has a case, and each case either
      // returns a binding or throws. So the final return null is reached only when the lookup gave
      // 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDWIDGET: {
          // The comparison is written literal.equals(tag) because the tag is an Object. A tag that
          // is not a String, or a String that differs in any character, is not equal and reaches
          // the throw below.
          if ("layout/activity_add_widget_0".equals(tag)) {
            return new ActivityAddWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMSERVICE: {
          if ("layout/activity_custom_service_0".equals(tag)) {
            return new ActivityCustomServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERTEEXPLAIN: {
          if ("layout/activity_operte_explain_0".equals(tag)) {
            return new ActivityOperteExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operte_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARD: {
          if ("layout/activity_reward_0".equals(tag)) {
            return new ActivityRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUMMITCENTER: {
          if ("layout/activity_summit_center_0".equals(tag)) {
            return new ActivitySummitCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_summit_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETSEARCH: {
          if ("layout/activity_widget_search_0".equals(tag)) {
            return new ActivityWidgetSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDESK: {
          if ("layout/dialog_add_desk_0".equals(tag)) {
            return new DialogAddDeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_desk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDWIDGET: {
          if ("layout/dialog_add_widget_0".equals(tag)) {
            return new DialogAddWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAYTIMESELECT: {
          if ("layout/dialog_day_time_select_0".equals(tag)) {
            return new DialogDayTimeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_day_time_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMETIP: {
          if ("layout/dialog_home_tip_0".equals(tag)) {
            return new DialogHomeTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECONDCONFIRM: {
          if ("layout/dialog_second_confirm_0".equals(tag)) {
            return new DialogSecondConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_second_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTINGTIP: {
          if ("layout/dialog_setting_tip_0".equals(tag)) {
            return new DialogSettingTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOPLAY: {
          if ("layout/dialog_video_play_0".equals(tag)) {
            return new DialogVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDISCOVER: {
          if ("layout/fragment_home_discover_0".equals(tag)) {
            return new FragmentHomeDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMWIDGET: {
          if ("layout/fragment_item_widget_0".equals(tag)) {
            return new FragmentItemWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHWIDGET: {
          if ("layout/fragment_search_widget_0".equals(tag)) {
            return new FragmentSearchWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERBANNER: {
          if ("layout/header_banner_0".equals(tag)) {
            return new HeaderBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERREWARD: {
          if ("layout/header_reward_0".equals(tag)) {
            return new HeaderRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDWIDGETCLASSES: {
          if ("layout/item_add_widget_classes_0".equals(tag)) {
            return new ItemAddWidgetClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_widget_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMYWIDGET: {
          if ("layout/item_list_my_widget_0".equals(tag)) {
            return new ItemListMyWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_my_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIPLELIST: {
          if ("layout/item_multiple_list_0".equals(tag)) {
            return new ItemMultipleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENEDLAYOUT: {
          if ("layout/item_recommened_layout_0".equals(tag)) {
            return new ItemRecommenedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommened_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBIGIMAGE: {
          if ("layout/item_search_big_image_0".equals(tag)) {
            return new ItemSearchBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHIMAGE: {
          if ("layout/item_search_image_0".equals(tag)) {
            return new ItemSearchImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERFEEDBACKPHOTO: {
          if ("layout/item_user_feedback_photo_0".equals(tag)) {
            return new ItemUserFeedbackPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_feedback_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARTOP: {
          if ("layout/title_bar_top_0".equals(tag)) {
            return new TitleBarTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_top is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, whose lookup
    // gives 0.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id through InnerLayoutIdLookup. For example,
   * "layout/header_banner_0" returns R.layout.header_banner. Both a null tag and an unknown tag
   * return 0, which is the same "not mine" value that SparseIntArray gives in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early avoids a lookup with a null key and keeps the result at 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary is needed because HashMap.get returns null for an absent key, and unboxing that
    // null straight into the int return value would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The multi-view variant receives the root views as an array and reads only views[0]. A null or
   * empty array returns null before any lookup. For a layout in the table, views[0] must carry a
   * tag or RuntimeException is thrown. No case builds a binding here, so every path that does not
   * throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. A null element at index 0 would make getTag
      // itself fail.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup: 0 gives "_all" and 1 gives
   * "data". SparseArray.get returns null for any other id, so unknown ids yield null rather than
   * an exception.
   */
  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * This is a static holder class, so its table is built by the JVM on first access from
   * convertBrIdToString, not when the mapper class loads. There are two entries, matching the
   * capacity of 2.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * This reverse table for getLayoutId holds the same 30 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   * Each key must be character-for-character the literal that getDataBinder checks for that
   * layout, so that a tag accepted there resolves back here to the same R.layout id. As a holder
   * class, it is initialised only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 30 matches the number of puts below. Duplicate keys would silently overwrite
     * each other, so every tag string must be unique.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      sKeys.put("layout/activity_add_widget_0", com.syvirio.widget.R.layout.activity_add_widget);
      sKeys.put("layout/activity_custom_service_0", com.syvirio.widget.R.layout.activity_custom_service);
      sKeys.put("layout/activity_operte_explain_0", com.syvirio.widget.R.layout.activity_operte_explain);
      sKeys.put("layout/activity_reward_0", com.syvirio.widget.R.layout.activity_reward);
      sKeys.put("layout/activity_setting_0", com.syvirio.widget.R.layout.activity_setting);
      sKeys.put("layout/activity_summit_center_0", com.syvirio.widget.R.layout.activity_summit_center);
      sKeys.put("layout/activity_web_view_0", com.syvirio.widget.R.layout.activity_web_view);
      sKeys.put("layout/activity_widget_search_0", com.syvirio.widget.R.layout.activity_widget_search);
      sKeys.put("layout/dialog_add_desk_0", com.syvirio.widget.R.layout.dialog_add_desk);
      sKeys.put("layout/dialog_add_widget_0", com.syvirio.widget.R.layout.dialog_add_widget);
      sKeys.put("layout/dialog_day_time_select_0", com.syvirio.widget.R.layout.dialog_day_time_select);
      sKeys.put("layout/dialog_home_tip_0", com.syvirio.widget.R.layout.dialog_home_tip);
      sKeys.put("layout/dialog_second_confirm_0", com.syvirio.widget.R.layout.dialog_second_confirm);
      sKeys.put("layout/dialog_setting_tip_0", com.syvirio.widget.R.layout.dialog_setting_tip);
      sKeys.put("layout/dialog_video_play_0", com.syvirio.widget.R.layout.dialog_video_play);
      sKeys.put("layout/fragment_home_discover_0", com.syvirio.widget.R.layout.fragment_home_discover);
      sKeys.put("layout/fragment_item_widget_0", com.syvirio.widget.R.layout.fragment_item_widget);
      sKeys.put("layout/fragment_mine_0", com.syvirio.widget.R.layout.fragment_mine);
      sKeys.put("layout/fragment_search_widget_0", com.syvirio.widget.R.layout.fragment_search_widget);
      sKeys.put("layout/header_banner_0", com.syvirio.widget.R.layout.header_banner);
      sKeys.put("layout/header_reward_0", com.syvirio.widget.R.layout.header_reward);
      sKeys.put("layout/item_add_widget_classes_0", com.syvirio.widget.R.layout.item_add_widget_classes);
      sKeys.put("layout/item_list_my_widget_0", com.syvirio.widget.R.layout.item_list_my_widget);
      sKeys.put("layout/item_multiple_list_0", com.syvirio.widget.R.layout.item_multiple_list);
      sKeys.put("layout/item_recommened_layout_0", com.syvirio.widget.R.layout.item_recommened_layout);
      sKeys.put("layout/item_search_big_image_0", com.syvirio.widget.R.layout.item_search_big_image);
      sKeys.put("layout/item_search_image_0", com.syvirio.widget.R.layout.item_search_image);
      sKeys.put("layout/item_text_0", com.syvirio.widget.R.layout.item_text);
      sKeys.put("layout/item_user_feedback_photo_0", com.syvirio.widget.R.layout.item_user_feedback_photo);
      sKeys.put("layout/title_bar_top_0", com.syvirio.widget.R.layout.title_bar_top);
    }
  }
}
