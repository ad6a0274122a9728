/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object for
 * this module's 50 layouts, and answers reverse lookups from root tags and BR ids. A static table,
 * filled once when the class loads, maps each registered R.layout id to an internal id from 1 to
 * 50. getDataBinder() reads that internal id, checks that the root view's tag is the exact
 * "layout/<name>_0" string for that layout, and builds one binding class per case. Unregistered
 * layouts yield null rather than an error, and collectDependencies() hands the caller two further
 * mappers. getLayoutId() and convertBrIdToString() work by reflection over the generated R.layout
 * and BR classes; all state is static, so every instance answers the same way.
 */
package com.calleza.kukadian;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import util.StringBuilderFactory;

import app.databinding.AiRecordRecyclerItemBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.BannerBinding;
import app.databinding.WorksFragmentBinding;
import app.databinding.CategoryBindingImpl;
import app.databinding.ConvertActivityBinding;
import app.databinding.ConvertResultBindingImpl;
import app.databinding.CovertRecordChildBinding;
import app.databinding.DialogBinding;
import app.databinding.DialogMemberBinding;
import app.databinding.ElectrocardiogramLayoutBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeExamplesRecyclerItemBinding;
import app.databinding.ImageRepairBindingImpl;
import app.databinding.IncludeEmptyBinding;
import app.databinding.InpaintingCourseBinding;
import app.databinding.InpaintingFragmentBinding;
import app.databinding.ItemImageBindingImpl;
import app.databinding.KukaCategoryBindingImpl;
import app.databinding.KukaRecordsBinding;
import app.databinding.KukaTitleBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.LogoutDialogBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.MemberPackageItemBindingImpl;
import app.databinding.MenuItemBindingImpl;
import app.databinding.MenuTextBindingImpl;
import app.databinding.MineFragmentBinding;
import app.databinding.MyRepairRecordsRecyclerItemBinding;
import app.databinding.PayDialogBinding;
import app.databinding.PhotoRepairGridRecyclerItemBinding;
import app.databinding.PhotoRepairRecyclerItemBinding;
import app.databinding.PhotoSpecialRecyclerItemBinding;
import app.databinding.PhotoStyleBinding;
import app.databinding.PhotoStylesBinding;
import app.databinding.PreviewItemBindingImpl;
import app.databinding.RepairBinding;
import app.databinding.RepairExampleBindingImpl;
import app.databinding.RepairExampleItemBindingImpl;
import app.databinding.ResourceConvertBindingImpl;
import app.databinding.SettingActivityBinding;
import app.databinding.ShowPermissionDialogBinding;
import app.databinding.ShowPrivacyDialogBinding;
import app.databinding.SpecialListBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.TabItemBinding;
import app.databinding.TestItemBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.TitleBarBinding;
import app.databinding.VipMemberBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Holds no instance fields: the lookup table and the internal ids are static, so separate
 * instances share one table and behave identically. Adding a layout takes three edits that must
 * agree: a new internal id constant, a put() in the static block, and a case in getDataBinder()
 * that checks the tag and builds the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 50 with no gaps or repeats. Each one must stay positive, because 0
   * is what the lookup returns for an unknown layout. Each one must also match exactly one case
   * label in getDataBinder(), or that layout falls through the switch and gets null.
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;

  /**
   * Each constant is one more than the one before it, and the layouts are declared in alphabetical
   * order of name; the switch matches by value, so the order of declaration has no effect on
   * behaviour.
   */
  private static final int LAYOUT_AICONVERTRECORDACTIVITY = 2;

  private static final int LAYOUT_AIRECORDRECYCLERITEM = 3;

  private static final int LAYOUT_CATEGORYFRAGMENT = 4;

  private static final int LAYOUT_CONVERTACTIVITY = 5;

  private static final int LAYOUT_CONVERTRESULTACTIVITY = 6;

  private static final int LAYOUT_COVERTRECORDCHILDFRAGMENT = 7;

  private static final int LAYOUT_HOMEEXAMPLESRECYCLERITEM = 8;

  private static final int LAYOUT_HOMEFRAGMENT = 9;

  private static final int LAYOUT_HTMLACTIVITY = 10;

  private static final int LAYOUT_IMAGEREMOVETEXTACTIVITY = 11;

  private static final int LAYOUT_INCLUDEEMPTY = 12;

  private static final int LAYOUT_INCLUDEINPAINTINGTITLE = 13;

  private static final int LAYOUT_INCLUDEKUKATITLE = 14;

  private static final int LAYOUT_LOGINACTIVITY = 15;

  private static final int LAYOUT_LOGOUTPOPUP = 16;

  private static final int LAYOUT_MAINACTIVITY = 17;

  private static final int LAYOUT_MEMBERACTIVITY = 18;

  private static final int LAYOUT_MINEFRAGMENT = 19;

  private static final int LAYOUT_MYREPAIRRECORDSACTIVITY = 20;

  private static final int LAYOUT_MYREPAIRRECORDSRECYCLERITEM = 21;

  private static final int LAYOUT_PHOTOPREVIEWACTIVITY = 22;

  private static final int LAYOUT_PHOTOREPAIRACTIVITY = 23;

  private static final int LAYOUT_PHOTOREPAIRGRIDRECYCLERITEM = 24;

  private static final int LAYOUT_PHOTOREPAIRRECYCLERITEM = 25;

  private static final int LAYOUT_PHOTOSPECIALRECYCLERITEM = 26;

  private static final int LAYOUT_PHOTOSTYLESGRIDRECYCLERITEM = 27;

  private static final int LAYOUT_PHOTOSTYLESRECYCLERITEM = 28;

  private static final int LAYOUT_PROFILEMENUITEM = 29;

  private static final int LAYOUT_RESOURCECONVERTACTIVITY = 30;

  private static final int LAYOUT_RESOURCEPREVIEWRECYCLERITEM = 31;

  private static final int LAYOUT_SETTINGACTIVITY = 32;

  private static final int LAYOUT_SETTINGRECYCLERVIEW = 33;

  private static final int LAYOUT_SHOWPERMISSIONDIALOG = 34;

  private static final int LAYOUT_SHOWPRIVACYDIALOG = 35;

  private static final int LAYOUT_SHOWPRIVACYOUTDIALOG = 36;

  private static final int LAYOUT_SPLASHACTIVITY = 37;

  private static final int LAYOUT_STYLESPREVIEWACTIVITY = 38;

  private static final int LAYOUT_TESTACTIVITY = 39;

  private static final int LAYOUT_TESTITEM = 40;

  private static final int LAYOUT_TOOLSFRAGMENT = 41;

  private static final int LAYOUT_TOOLSTEXTRECYCLERITEM = 42;

  private static final int LAYOUT_VIDEOFRAMINGACTIVITY = 43;

  private static final int LAYOUT_VIDEOIMGRECYCLERITEM = 44;

  private static final int LAYOUT_VIPPACKAGERECYCLERVIEW = 45;

  private static final int LAYOUT_VIPRECOMMENDDIALOG = 46;

  private static final int LAYOUT_VIPRETENTIONDIALOG = 47;

  private static final int LAYOUT_WORKSCATEOGRYTAB = 48;

  private static final int LAYOUT_WORKSFRAGMENT = 49;

  /**
   * The highest internal id equals the table's initial capacity of 50 below. Going past it still
   * works, because SparseIntArray grows as entries are added.
   */
  private static final int LAYOUT_WORKSSHOWRECYCLERITEM = 50;

  // Maps layout resource ids to the internal ids used by the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // The static block runs once, during class initialisation and before any method can read the
    // table, so lookups never see a partly filled map. Keys are R.layout resource ids and values
    // are the internal ids above. SparseIntArray keeps its keys sorted and finds them by binary
    // search, so the order of these put() calls does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_convert_record_activity, LAYOUT_AICONVERTRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_record_recycler_item, LAYOUT_AIRECORDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.convert_activity, LAYOUT_CONVERTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.convert_result_activity, LAYOUT_CONVERTRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covert_record_child_fragment, LAYOUT_COVERTRECORDCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_examples_recycler_item, LAYOUT_HOMEEXAMPLESRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.html_activity, LAYOUT_HTMLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_remove_text_activity, LAYOUT_IMAGEREMOVETEXTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty, LAYOUT_INCLUDEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_inpainting_title, LAYOUT_INCLUDEINPAINTINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_kuka_title, LAYOUT_INCLUDEKUKATITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_popup, LAYOUT_LOGOUTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_activity, LAYOUT_MEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_repair_records_activity, LAYOUT_MYREPAIRRECORDSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_repair_records_recycler_item, LAYOUT_MYREPAIRRECORDSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_preview_activity, LAYOUT_PHOTOPREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_repair_activity, LAYOUT_PHOTOREPAIRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_repair_grid_recycler_item, LAYOUT_PHOTOREPAIRGRIDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_repair_recycler_item, LAYOUT_PHOTOREPAIRRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_special_recycler_item, LAYOUT_PHOTOSPECIALRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_styles_grid_recycler_item, LAYOUT_PHOTOSTYLESGRIDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_styles_recycler_item, LAYOUT_PHOTOSTYLESRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_menu_item, LAYOUT_PROFILEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_convert_activity, LAYOUT_RESOURCECONVERTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_preview_recycler_item, LAYOUT_RESOURCEPREVIEWRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_recycler_view, LAYOUT_SETTINGRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_permission_dialog, LAYOUT_SHOWPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_privacy_dialog, LAYOUT_SHOWPRIVACYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_privacy_out_dialog, LAYOUT_SHOWPRIVACYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.styles_preview_activity, LAYOUT_STYLESPREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_activity, LAYOUT_TESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_item, LAYOUT_TESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_fragment, LAYOUT_TOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_text_recycler_item, LAYOUT_TOOLSTEXTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_framing_activity, LAYOUT_VIDEOFRAMINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_img_recycler_item, LAYOUT_VIDEOIMGRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_package_recycler_view, LAYOUT_VIPPACKAGERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_recommend_dialog, LAYOUT_VIPRECOMMENDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_retention_dialog, LAYOUT_VIPRETENTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.works_cateogry_tab, LAYOUT_WORKSCATEOGRYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.works_fragment, LAYOUT_WORKSFRAGMENT);
    // Fifty put() calls, each with a different constant, so each internal id from 1 to 50 is
    // reachable from exactly one layout resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.works_show_recycler_item, LAYOUT_WORKSSHOWRECYCLERITEM);
  }

  /**
   * Returns a new list on each call, holding freshly constructed mappers; nothing is cached
   * between calls. Both dependencies are written fully qualified because their simple name is the
   * same as this class's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two add() calls, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper is added first and the com.bellelin.arch mapper second. Callers that
    // walk this list see them in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bellelin.arch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates the layout resource id to an internal id and returns null if the layout is not
   * registered. It then requires a non-null tag on the root view and lets the case for that
   * internal id compare the tag to the one string it accepts. A match constructs the binding from
   * the same component and view that were passed in; any mismatch throws. For a registered layout
   * the method therefore either returns a binding or throws, and never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module that was never put() misses the table, and the
    // method goes straight to the final return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table holds only positive values, so this test is the same as checking that the key was
    // present.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. Views of other layouts
      // are never inspected and may carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before the switch with a plain RuntimeException. A wrong tag that
        // is present produces an IllegalArgumentException instead, so the two failures can be told
        // apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // All fifty cases have the same shape: an exact equals() against a string literal, a
      // constructor call on success, and otherwise a throw. Every case ends in a return or a
      // throw, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTACTIVITY: {
          // equals() is called on the literal, so a tag that is not a String, such as an Integer,
          // simply fails the test and reaches the throw below rather than causing a
          // ClassCastException. Only the "_0" suffix is accepted; a tag like
          // "layout/about_activity_1" also throws.
          if("layout/about_activity_0".equals(tag)) {
            // The constructor call in each case alone decides the binding class for that layout,
            // and the class name need not echo the layout name: about_activity is bound by
            // InpaintingFragmentBinding. To change which binding a layout gets, edit the
            // constructor in its case.
            return new InpaintingFragmentBinding(component, view);
          }
          // The layout name is written into the message text, and the tag actually found is passed
          // to StringBuilderFactory.concat() along with it.
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for about_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_AICONVERTRECORDACTIVITY: {
          if("layout/ai_convert_record_activity_0".equals(tag)) {
            // ai_convert_record_activity builds KukaCategoryBindingImpl, so code that inflates
            // this layout through data binding receives that type.
            return new KukaCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for ai_convert_record_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_AIRECORDRECYCLERITEM: {
          if("layout/ai_record_recycler_item_0".equals(tag)) {
            return new AiRecordRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for ai_record_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CATEGORYFRAGMENT: {
          if("layout/category_fragment_0".equals(tag)) {
            return new CategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for category_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CONVERTACTIVITY: {
          if("layout/convert_activity_0".equals(tag)) {
            return new ConvertActivityBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for convert_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_CONVERTRESULTACTIVITY: {
          if("layout/convert_result_activity_0".equals(tag)) {
            return new ConvertResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for convert_result_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_COVERTRECORDCHILDFRAGMENT: {
          if("layout/covert_record_child_fragment_0".equals(tag)) {
            return new CovertRecordChildBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for covert_record_child_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEEXAMPLESRECYCLERITEM: {
          if("layout/home_examples_recycler_item_0".equals(tag)) {
            return new HomeExamplesRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for home_examples_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if("layout/home_fragment_0".equals(tag)) {
            // home_fragment builds HomeBinding; the neighbouring home_examples_recycler_item case
            // builds its own, differently named class.
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for home_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_HTMLACTIVITY: {
          if("layout/html_activity_0".equals(tag)) {
            // html_activity is bound by InpaintingCourseBinding, which is the type a caller must
            // cast to when inflating this layout.
            return new InpaintingCourseBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for html_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_IMAGEREMOVETEXTACTIVITY: {
          if("layout/image_remove_text_activity_0".equals(tag)) {
            return new RepairBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for image_remove_text_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEEMPTY: {
          if("layout/include_empty_0".equals(tag)) {
            return new IncludeEmptyBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for include_empty is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEINPAINTINGTITLE: {
          if("layout/include_inpainting_title_0".equals(tag)) {
            // Layouts whose names start with include_ go through the same path as the others: a
            // tagged root and a single binding class, here TitleBarBinding.
            return new TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for include_inpainting_title is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEKUKATITLE: {
          if("layout/include_kuka_title_0".equals(tag)) {
            return new KukaTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for include_kuka_title is invalid. Received: ", tag));
        }
        case  LAYOUT_LOGINACTIVITY: {
          if("layout/login_activity_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for login_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_LOGOUTPOPUP: {
          if("layout/logout_popup_0".equals(tag)) {
            return new LogoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for logout_popup is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINACTIVITY: {
          if("layout/main_activity_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for main_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERACTIVITY: {
          if("layout/member_activity_0".equals(tag)) {
            // member_activity maps to VipMemberBindingImpl.
            return new VipMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for member_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_MINEFRAGMENT: {
          if("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for mine_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MYREPAIRRECORDSACTIVITY: {
          if("layout/my_repair_records_activity_0".equals(tag)) {
            // my_repair_records_activity builds KukaRecordsBinding, while its recycler item, in
            // the next case, builds MyRepairRecordsRecyclerItemBinding.
            return new KukaRecordsBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for my_repair_records_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_MYREPAIRRECORDSRECYCLERITEM: {
          if("layout/my_repair_records_recycler_item_0".equals(tag)) {
            return new MyRepairRecordsRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for my_repair_records_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PHOTOPREVIEWACTIVITY: {
          if("layout/photo_preview_activity_0".equals(tag)) {
            // photo_preview_activity yields PhotoStylesBinding, while photo_repair_activity in the
            // next case yields PhotoStyleBinding. The two class names differ by one letter, so
            // keep them apart when editing either case.
            return new PhotoStylesBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for photo_preview_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_PHOTOREPAIRACTIVITY: {
          if("layout/photo_repair_activity_0".equals(tag)) {
            return new PhotoStyleBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for photo_repair_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_PHOTOREPAIRGRIDRECYCLERITEM: {
          if("layout/photo_repair_grid_recycler_item_0".equals(tag)) {
            return new PhotoRepairGridRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for photo_repair_grid_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PHOTOREPAIRRECYCLERITEM: {
          if("layout/photo_repair_recycler_item_0".equals(tag)) {
            return new PhotoRepairRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for photo_repair_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PHOTOSPECIALRECYCLERITEM: {
          if("layout/photo_special_recycler_item_0".equals(tag)) {
            return new PhotoSpecialRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for photo_special_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PHOTOSTYLESGRIDRECYCLERITEM: {
          if("layout/photo_styles_grid_recycler_item_0".equals(tag)) {
            // photo_styles_grid_recycler_item builds RepairExampleItemBindingImpl, while
            // photo_styles_recycler_item below builds RepairExampleBindingImpl; the grid layout is
            // the one whose class has "Item" in its name.
            return new RepairExampleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for photo_styles_grid_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PHOTOSTYLESRECYCLERITEM: {
          if("layout/photo_styles_recycler_item_0".equals(tag)) {
            return new RepairExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for photo_styles_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PROFILEMENUITEM: {
          if("layout/profile_menu_item_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for profile_menu_item is invalid. Received: ", tag));
        }
        case  LAYOUT_RESOURCECONVERTACTIVITY: {
          if("layout/resource_convert_activity_0".equals(tag)) {
            return new ResourceConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for resource_convert_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_RESOURCEPREVIEWRECYCLERITEM: {
          if("layout/resource_preview_recycler_item_0".equals(tag)) {
            return new PreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for resource_preview_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SETTINGACTIVITY: {
          if("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for setting_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_SETTINGRECYCLERVIEW: {
          if("layout/setting_recycler_view_0".equals(tag)) {
            // setting_recycler_view is bound by TextItemBinding.
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for setting_recycler_view is invalid. Received: ", tag));
        }
        case  LAYOUT_SHOWPERMISSIONDIALOG: {
          if("layout/show_permission_dialog_0".equals(tag)) {
            return new ShowPermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for show_permission_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_SHOWPRIVACYDIALOG: {
          if("layout/show_privacy_dialog_0".equals(tag)) {
            return new ShowPrivacyDialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for show_privacy_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_SHOWPRIVACYOUTDIALOG: {
          if("layout/show_privacy_out_dialog_0".equals(tag)) {
            // show_privacy_out_dialog gets DialogBinding, unlike show_privacy_dialog just above,
            // which gets a class named after its layout.
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for show_privacy_out_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if("layout/splash_activity_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for splash_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_STYLESPREVIEWACTIVITY: {
          if("layout/styles_preview_activity_0".equals(tag)) {
            // styles_preview_activity builds BannerBinding.
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for styles_preview_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_TESTACTIVITY: {
          if("layout/test_activity_0".equals(tag)) {
            // test_activity is bound by ElectrocardiogramLayoutBinding, while test_item in the
            // next case builds TestItemBindingImpl.
            return new ElectrocardiogramLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for test_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_TESTITEM: {
          if("layout/test_item_0".equals(tag)) {
            return new TestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for test_item is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOLSFRAGMENT: {
          if("layout/tools_fragment_0".equals(tag)) {
            return new SpecialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for tools_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOLSTEXTRECYCLERITEM: {
          if("layout/tools_text_recycler_item_0".equals(tag)) {
            return new MenuTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for tools_text_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_VIDEOFRAMINGACTIVITY: {
          if("layout/video_framing_activity_0".equals(tag)) {
            // video_framing_activity builds ImageRepairBindingImpl, whereas
            // image_remove_text_activity earlier in the switch builds RepairBinding.
            return new ImageRepairBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for video_framing_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_VIDEOIMGRECYCLERITEM: {
          if("layout/video_img_recycler_item_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for video_img_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_VIPPACKAGERECYCLERVIEW: {
          if("layout/vip_package_recycler_view_0".equals(tag)) {
            return new MemberPackageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for vip_package_recycler_view is invalid. Received: ", tag));
        }
        case  LAYOUT_VIPRECOMMENDDIALOG: {
          if("layout/vip_recommend_dialog_0".equals(tag)) {
            return new DialogMemberBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for vip_recommend_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_VIPRETENTIONDIALOG: {
          if("layout/vip_retention_dialog_0".equals(tag)) {
            return new PayDialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for vip_retention_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_WORKSCATEOGRYTAB: {
          // The literal keeps the layout's spelling "cateogry". It must match the resource name
          // character for character, or every inflation of this layout throws.
          if("layout/works_cateogry_tab_0".equals(tag)) {
            return new TabItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for works_cateogry_tab is invalid. Received: ", tag));
        }
        case  LAYOUT_WORKSFRAGMENT: {
          if("layout/works_fragment_0".equals(tag)) {
            return new WorksFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for works_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_WORKSSHOWRECYCLERITEM: {
          if("layout/works_show_recycler_item_0".equals(tag)) {
            // works_show_recycler_item builds AvatarItemBinding. This is the last case, and like
            // every other case it either returns or throws.
            return new AvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderFactory.concat("The tag for works_show_recycler_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the lookup gave 0, because every internal id from 1 to 50 has a case that
    // returns or throws. A registered layout never gets here.
    return null;
  }

  /**
   * Overload for a layout with several root views. It returns null for a null or empty array; for
   * a registered layout it checks only the tag of views[0] and throws if that tag is null. No case
   * builds a binding here, so every path that does not throw returns null, for registered and
   * unregistered layouts alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first, so views[0] below is never read from a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup table as getDataBinder(), so the "0 means unknown" rule applies here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of views[1] onward are never examined.
      final Object tag = views[0].getTag();
      // As in getDataBinder(), a known layout whose first view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id for a root tag "layout/<name>_0" of one of the layouts above, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The three checks short-circuit from left to right, so a null tag returns 0 before
    // startsWith() could dereference it. For example, "layout/home_fragment" lacks the "_0" ending
    // and returns 0 without any reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // "layout/" is 7 characters and "_0" is 2. For "layout/home_fragment_0", which is 22
      // characters, substring(7, 20) gives "home_fragment". That name is looked up as a public
      // static field of R.layout and read with getInt(null) to get its resource id.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // R.layout can hold fields for layouts that are not in the table; those give 0 here, so the
      // method only returns resource ids this mapper can bind. The value returned is the R.layout
      // id, not the internal id from 1 to 50.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // ReflectiveOperationException covers a name with no matching field, as for
      // "layout/unknown_0", as well as a field that cannot be accessed. Both give 0, the same
      // answer as a malformed tag.
      return 0;
    }
  }

  /**
   * The variable name of a BR id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans every public field of BR in turn, compares its int value with localId, and returns the
    // name of the first match; if nothing matches, the loop ends and null is returned. If two
    // fields held the same value, the name returned would depend on the order of getFields(),
    // which Java does not specify.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An inaccessible field ends the whole search at once with null, instead of skipping to
        // the next field.
        return null;
      }
    }
    return null;
  }
}
