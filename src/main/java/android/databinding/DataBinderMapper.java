/*
 * Maps layout tags and layout resource ids to the generated binding classes, and maps numeric
 * binding ids to their names. getLayoutId turns a root view tag of the form "layout/<name>_0" into
 * a layout resource id, returning 0 when it finds no match. getDataBinder takes such an id and
 * calls the matching binding class's static bind method on the given view, returning null for ids
 * it does not list. convertBrIdToString is a separate lookup that uses the id as an index into a
 * fixed array of names. The class keeps no state, so its methods can be called in any order on any
 * instance.
 */
package android.databinding;

import android.view.View;

import com.dratanor.temanhaji.databinding.ArticleModelBinding;
import com.dratanor.temanhaji.databinding.ArticlePopupDialogBinding;
import com.dratanor.temanhaji.databinding.ChangeNickNameDialogBinding;
import com.dratanor.temanhaji.databinding.ConfirmFriendFragmentBinding;
import com.dratanor.temanhaji.databinding.ConfirmFriendModelBinding;
import com.dratanor.temanhaji.databinding.DefaultToolbarBinding;
import com.dratanor.temanhaji.databinding.DetailDoaFragmentBinding;
import com.dratanor.temanhaji.databinding.EmergencyFragmentBinding;
import com.dratanor.temanhaji.databinding.FriendActionDialogBinding;
import com.dratanor.temanhaji.databinding.HomeFragmentBinding;
import com.dratanor.temanhaji.databinding.HomeMenuModelBinding;
import com.dratanor.temanhaji.databinding.KegiatanDataButtonBinding;
import com.dratanor.temanhaji.databinding.KegiatanDataModelBinding;
import com.dratanor.temanhaji.databinding.KegiatanFragmentBinding;
import com.dratanor.temanhaji.databinding.KumpulanDoaDataItemModelBinding;
import com.dratanor.temanhaji.databinding.KumpulanDoaFragmentBinding;
import com.dratanor.temanhaji.databinding.MapAddFriendFragmentBinding;
import com.dratanor.temanhaji.databinding.MapFragmentBinding;
import com.dratanor.temanhaji.databinding.MapListTemanBinding;
import com.dratanor.temanhaji.databinding.MapMyIdFragmentBinding;
import com.dratanor.temanhaji.databinding.MapPendingTemanBinding;
import com.dratanor.temanhaji.databinding.MapTambahkanTemanBinding;
import com.dratanor.temanhaji.databinding.MapToggleButonsBinding;
import com.dratanor.temanhaji.databinding.MapUseridButtonBinding;
import com.dratanor.temanhaji.databinding.MessagePopupFragmentBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiDoaModelBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiFragmentBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiKumpulanDoaFragmentBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiKumpulanDoaModelBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiModelBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiOverviewFragmentBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiOverviewModelBinding;
import com.dratanor.temanhaji.databinding.PersiapanHajiUmrahFragmentBinding;
import com.dratanor.temanhaji.databinding.PromoIndosatFragmentBinding;
import com.dratanor.temanhaji.databinding.SplashFragmentBinding;
import com.dratanor.temanhaji.databinding.TipsPerjalananFragmentBinding;
import com.dratanor.temanhaji.databinding.WebViewFragmentBinding;

/**
 * Package-private and stateless: every result depends only on the arguments and on compile-time
 * constants, so one instance can serve all lookups, and a new layout must be added to both
 * getDataBinder and getLayoutId to be resolvable by tag and by id.
 */
class DataBinderMapper {
  /**
   * A fixed API level of 16, held as a package-visible compile-time constant alongside the lookup
   * tables.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * Initialises nothing, since all lookup data lives in switch labels and in the nested array
   * holder.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by a switch on layoutId and returns whatever that class's static
   * bind(view, bindingComponent) produces; for example the id R.layout.home_fragment leads to
   * HomeFragmentBinding.bind(view, bindingComponent). Switch labels must be compile-time
   * constants, so this only compiles while the R.layout fields are final constants. The view is
   * passed through unchanged, so it must be the root inflated from that same layout for the
   * binding to find its child views.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
        // Each case returns at once, so no case can fall through into the next one's bind call.
        case com.dratanor.temanhaji.R.layout.article_model:
        return ArticleModelBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.article_popup_dialog:
        return ArticlePopupDialogBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.change_nick_name_dialog:
        return ChangeNickNameDialogBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.confirm_friend_fragment:
        return ConfirmFriendFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.confirm_friend_model:
        return ConfirmFriendModelBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.default_toolbar:
        return DefaultToolbarBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.detail_doa_fragment:
        return DetailDoaFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.emergency_fragment:
        return EmergencyFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.friend_action_dialog:
        return FriendActionDialogBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.home_fragment:
        return HomeFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.home_menu_model:
        return HomeMenuModelBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.kegiatan_data_button:
        return KegiatanDataButtonBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.kegiatan_data_model:
        return KegiatanDataModelBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.kegiatan_fragment:
        return KegiatanFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.kumpulan_doa_data_item_model:
        return KumpulanDoaDataItemModelBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.kumpulan_doa_fragment:
        return KumpulanDoaFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.map_add_friend_fragment:
        return MapAddFriendFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.map_fragment:
        return MapFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.map_list_teman:
        return MapListTemanBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.map_my_id_fragment:
        return MapMyIdFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.map_pending_teman:
        return MapPendingTemanBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.map_tambahkan_teman:
        return MapTambahkanTemanBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.map_toggle_butons:
        return MapToggleButonsBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.map_userid_button:
        return MapUseridButtonBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.message_popup_fragment:
        return MessagePopupFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.panduan_haji_doa_model:
        return PanduanHajiDoaModelBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.panduan_haji_fragment:
        return PanduanHajiFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.panduan_haji_kumpulan_doa_fragment:
        return PanduanHajiKumpulanDoaFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.panduan_haji_kumpulan_doa_model:
        return PanduanHajiKumpulanDoaModelBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.panduan_haji_model:
        return PanduanHajiModelBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.panduan_haji_overview_fragment:
        return PanduanHajiOverviewFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.panduan_haji_overview_model:
        return PanduanHajiOverviewModelBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.persiapan_haji_umrah_fragment:
        return PersiapanHajiUmrahFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.promo_indosat_fragment:
        return PromoIndosatFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.splash_fragment:
        return SplashFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.tips_perjalanan_fragment:
        return TipsPerjalananFragmentBinding.bind(view, bindingComponent);
        case com.dratanor.temanhaji.R.layout.web_view_fragment:
        return WebViewFragmentBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case, including 0, the value getLayoutId returns for an unknown
    // tag, so a caller chaining the two methods must handle null.
    return null;
  }
  /**
   * Returns null for every views array and layout id, so no layout in this table can be bound from
   * several root views through this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a tag string to a layout id in two steps: a switch on the tag's hashCode picks at
   * most one candidate, and an equals check then confirms it. A null tag short-circuits to 0
   * before hashCode is called, which would otherwise throw NullPointerException.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // String.hashCode is fixed by the Java specification, so these case constants stay valid on
    // every JVM and Android runtime. Example: "layout/home_fragment_0" hashes to 78294140, selects
    // that case, passes equals, and yields R.layout.home_fragment.
    final int code = tag.hashCode();
    switch(code) {
      // Different strings can share a hash code, so each case must still compare the full string;
      // without the equals check, an unrelated tag that happened to hash to one of these values
      // would be bound to the wrong layout.
      case -2103804963: {
        if(tag.equals("layout/confirm_friend_model_0")) {
          return com.dratanor.temanhaji.R.layout.confirm_friend_model;
        }
        // On a hash match whose text differs, break leaves the switch and the method falls to
        // return 0 instead of trying any other case, since no other label can hold the same hash.
        break;
      }
      case -2014279197: {
        // Only the exact suffix "_0" is accepted, so a tag such as "layout/kegiatan_data_model_1"
        // hashes differently, matches no case, and yields 0.
        if(tag.equals("layout/kegiatan_data_model_0")) {
          return com.dratanor.temanhaji.R.layout.kegiatan_data_model;
        }
        break;
      }
      case -1861146598: {
        if(tag.equals("layout/article_popup_dialog_0")) {
          return com.dratanor.temanhaji.R.layout.article_popup_dialog;
        }
        break;
      }
      case -1812779897: {
        if(tag.equals("layout/map_toggle_butons_0")) {
          return com.dratanor.temanhaji.R.layout.map_toggle_butons;
        }
        break;
      }
      case -1806077326: {
        if(tag.equals("layout/panduan_haji_overview_model_0")) {
          return com.dratanor.temanhaji.R.layout.panduan_haji_overview_model;
        }
        break;
      }
      case -1777613517: {
        if(tag.equals("layout/panduan_haji_doa_model_0")) {
          return com.dratanor.temanhaji.R.layout.panduan_haji_doa_model;
        }
        break;
      }
      case -1474220683: {
        if(tag.equals("layout/home_menu_model_0")) {
          return com.dratanor.temanhaji.R.layout.home_menu_model;
        }
        break;
      }
      case -1200027428: {
        if(tag.equals("layout/map_add_friend_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.map_add_friend_fragment;
        }
        break;
      }
      case -1164995618: {
        if(tag.equals("layout/confirm_friend_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.confirm_friend_fragment;
        }
        break;
      }
      case -1138647862: {
        if(tag.equals("layout/map_pending_teman_0")) {
          return com.dratanor.temanhaji.R.layout.map_pending_teman;
        }
        break;
      }
      case -1078239009: {
        if(tag.equals("layout/promo_indosat_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.promo_indosat_fragment;
        }
        break;
      }
      case -933748663: {
        if(tag.equals("layout/default_toolbar_0")) {
          return com.dratanor.temanhaji.R.layout.default_toolbar;
        }
        break;
      }
      case -859836641: {
        if(tag.equals("layout/panduan_haji_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.panduan_haji_fragment;
        }
        break;
      }
      case -798219924: {
        if(tag.equals("layout/article_model_0")) {
          return com.dratanor.temanhaji.R.layout.article_model;
        }
        break;
      }
      case -741386255: {
        if(tag.equals("layout/message_popup_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.message_popup_fragment;
        }
        break;
      }
      case -668427991: {
        if(tag.equals("layout/panduan_haji_overview_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.panduan_haji_overview_fragment;
        }
        break;
      }
      case -270518470: {
        if(tag.equals("layout/panduan_haji_kumpulan_doa_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.panduan_haji_kumpulan_doa_fragment;
        }
        break;
      }
      case -221068346: {
        if(tag.equals("layout/friend_action_dialog_0")) {
          return com.dratanor.temanhaji.R.layout.friend_action_dialog;
        }
        break;
      }
      case 46474825: {
        // The prefix "layout/" is part of the compared text, so a bare "map_fragment_0" without it
        // resolves to 0.
        if(tag.equals("layout/map_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.map_fragment;
        }
        break;
      }
      case 51072514: {
        if(tag.equals("layout/map_tambahkan_teman_0")) {
          return com.dratanor.temanhaji.R.layout.map_tambahkan_teman;
        }
        break;
      }
      case 78294140: {
        if(tag.equals("layout/home_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.home_fragment;
        }
        break;
      }
      case 377802812: {
        if(tag.equals("layout/panduan_haji_model_0")) {
          return com.dratanor.temanhaji.R.layout.panduan_haji_model;
        }
        break;
      }
      case 571988275: {
        if(tag.equals("layout/detail_doa_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.detail_doa_fragment;
        }
        break;
      }
      case 609002419: {
        if(tag.equals("layout/kumpulan_doa_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.kumpulan_doa_fragment;
        }
        break;
      }
      case 741148657: {
        if(tag.equals("layout/kumpulan_doa_data_item_model_0")) {
          return com.dratanor.temanhaji.R.layout.kumpulan_doa_data_item_model;
        }
        break;
      }
      case 976296212: {
        if(tag.equals("layout/map_userid_button_0")) {
          return com.dratanor.temanhaji.R.layout.map_userid_button;
        }
        break;
      }
      case 1308743476: {
        if(tag.equals("layout/splash_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.splash_fragment;
        }
        break;
      }
      case 1353709057: {
        // Every label has its own full equals check, so adding a layout means adding both a new
        // hash label and its exact tag string here, as well as a case in getDataBinder.
        if(tag.equals("layout/panduan_haji_kumpulan_doa_model_0")) {
          return com.dratanor.temanhaji.R.layout.panduan_haji_kumpulan_doa_model;
        }
        break;
      }
      case 1440513964: {
        if(tag.equals("layout/tips_perjalanan_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.tips_perjalanan_fragment;
        }
        break;
      }
      case 1492787851: {
        if(tag.equals("layout/web_view_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.web_view_fragment;
        }
        break;
      }
      case 1492889146: {
        if(tag.equals("layout/kegiatan_data_button_0")) {
          return com.dratanor.temanhaji.R.layout.kegiatan_data_button;
        }
        break;
      }
      case 1560334353: {
        if(tag.equals("layout/persiapan_haji_umrah_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.persiapan_haji_umrah_fragment;
        }
        break;
      }
      case 1602243380: {
        if(tag.equals("layout/emergency_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.emergency_fragment;
        }
        break;
      }
      case 1749583457: {
        if(tag.equals("layout/map_list_teman_0")) {
          return com.dratanor.temanhaji.R.layout.map_list_teman;
        }
        break;
      }
      case 1849595487: {
        if(tag.equals("layout/kegiatan_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.kegiatan_fragment;
        }
        break;
      }
      case 1984687258: {
        if(tag.equals("layout/map_my_id_fragment_0")) {
          return com.dratanor.temanhaji.R.layout.map_my_id_fragment;
        }
        break;
      }
      case 2002545819: {
        if(tag.equals("layout/change_nick_name_dialog_0")) {
          return com.dratanor.temanhaji.R.layout.change_nick_name_dialog;
        }
        break;
      }
    }
    // 0 serves as the not-found result because Android never assigns 0 as a valid resource id, so
    // it cannot be confused with a real layout.
    return 0;
  }
  /**
   * Treats id as a position in the names array: ids 0 to 6 return "_all", "article", "data",
   * "datahaji", "doa", "model" and "step" in that order. For example, id 1 gives "article".
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative id such as -1 or an id of 7 or more returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the array's own element; the strings are immutable, so the caller cannot alter the
    // table through the result.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A nested holder, so the array is created only when this class is first initialised, which the
   * JVM does on the first read of sKeys, here from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Position is the meaning: each name's index is the numeric id that maps to it, so inserting
     * or reordering entries shifts every later id. The field is neither final nor private, so
     * other code in this class could replace or change the array and alter the mapping for all
     * later calls.
     */
    static String[] sKeys = new String[]{
      "_all",
      "article",
      "data",
      "datahaji",
      "doa",
      "model",
      "step"};
  }
}
