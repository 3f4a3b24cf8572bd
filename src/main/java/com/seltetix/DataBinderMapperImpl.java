/*
 * Maps Android layout resource ids to the data-binding objects that bind those layouts, and maps
 * binding variable ids and tag strings back to names and layout ids. A layout id first passes
 * through a sparse table that turns it into a local number from 1 to 68. That number picks one of
 * two switch methods, split at 50. The chosen method checks the root view's tag against the string
 * it expects for that layout, then builds the binding or throws. For the reverse direction, two
 * static tables turn a tag string into a layout id and a variable id into its name. Every table is
 * filled once in a static initializer and only read afterwards, and collectDependencies supplies
 * one further mapper for the data binding library to consult.
 */
package com.seltetix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltetix.databinding.FragmentAddBindingImpl;
import com.seltetix.databinding.FragmentAddReminderRepeatBindingImpl;
import com.seltetix.databinding.FragmentCategoryBindingImpl;
import com.seltetix.databinding.FragmentCoachInfoBindingImpl;
import com.seltetix.databinding.FragmentDeviceSetupBindingImpl;
import com.seltetix.databinding.FragmentEditDeviceBindingImpl;
import com.seltetix.databinding.FragmentEquipmentDetailsBindingImpl;
import com.seltetix.databinding.FragmentFavoritesBindingImpl;
import com.seltetix.databinding.FragmentFirstTimePairingBindingImpl;
import com.seltetix.databinding.FragmentForgotPasswordBindingImpl;
import com.seltetix.databinding.FragmentFreeCoachingPopupBindingImpl;
import com.seltetix.databinding.FragmentFtAddAlarmBindingImpl;
import com.seltetix.databinding.FragmentFtAddAlarmDetailBindingImpl;
import com.seltetix.databinding.FragmentFtAlarmsBindingImpl;
import com.seltetix.databinding.FragmentFtHistoryBindingImpl;
import com.seltetix.databinding.FragmentFtHomeBindingImpl;
import com.seltetix.databinding.FragmentFtScanBindingImpl;
import com.seltetix.databinding.FragmentFtSettingsBindingImpl;
import com.seltetix.databinding.FragmentFtSleepBindingImpl;
import com.seltetix.databinding.FragmentFtSportModeBindingImpl;
import com.seltetix.databinding.FragmentFtWatchFaceBindingImpl;
import com.seltetix.databinding.FragmentGoalBindingImpl;
import com.seltetix.databinding.FragmentGoalDetailsBindingImpl;
import com.seltetix.databinding.FragmentGoalSuggestionsBindingImpl;
import com.seltetix.databinding.FragmentGuestPopupBindingImpl;
import com.seltetix.databinding.FragmentHomeBindingImpl;
import com.seltetix.databinding.FragmentLoginBindingImpl;
import com.seltetix.databinding.FragmentMenuBindingImpl;
import com.seltetix.databinding.FragmentMyDevicesBindingImpl;
import com.seltetix.databinding.FragmentPopularityDialogBindingImpl;
import com.seltetix.databinding.FragmentProfileBindingImpl;
import com.seltetix.databinding.FragmentProfileMenuBindingImpl;
import com.seltetix.databinding.FragmentRecommendedBindingImpl;
import com.seltetix.databinding.FragmentRegimenDetailsBindingImpl;
import com.seltetix.databinding.FragmentRehabBindingImpl;
import com.seltetix.databinding.FragmentRemindersAddBindingImpl;
import com.seltetix.databinding.FragmentRemindersBindingImpl;
import com.seltetix.databinding.FragmentRemindersRepeatBindingImpl;
import com.seltetix.databinding.FragmentReorderBindingImpl;
import com.seltetix.databinding.FragmentSettingsDialogBindingImpl;
import com.seltetix.databinding.FragmentSignUpS1BindingImpl;
import com.seltetix.databinding.FragmentSignUpS2BindingImpl;
import com.seltetix.databinding.FragmentSortDialogBindingImpl;
import com.seltetix.databinding.FragmentStatsBindingImpl;
import com.seltetix.databinding.FragmentStatsReportBindingImpl;
import com.seltetix.databinding.FragmentSummaryBindingImpl;
import com.seltetix.databinding.FragmentVideoBindingImpl;
import com.seltetix.databinding.FragmentWorkoutDetailsBindingImpl;
import com.seltetix.databinding.FragmentWorkoutDetailsPage1BindingImpl;
import com.seltetix.databinding.FragmentWorkoutDetailsPage2BindingImpl;
import com.seltetix.databinding.FragmentWorkoutEquipmentFilterBindingImpl;
import com.seltetix.databinding.FragmentWorkoutFilterBindingImpl;
import com.seltetix.databinding.FragmentWorkoutFilterMainBindingImpl;
import com.seltetix.databinding.FragmentWorkoutSingleFilterBindingImpl;
import com.seltetix.databinding.FragmentWorkoutTrainerFilterBindingImpl;
import com.seltetix.databinding.FragmentWorkoutsBindingImpl;
import com.seltetix.databinding.LayoutEquipmentTypesBindingImpl;
import com.seltetix.databinding.LayoutEquipmentTypesStatsBindingImpl;
import com.seltetix.databinding.ViewHolderCategoryBindingImpl;
import com.seltetix.databinding.ViewHolderEquipmentSetupBindingImpl;
import com.seltetix.databinding.ViewHolderFavoritesBindingImpl;
import com.seltetix.databinding.ViewHolderFilterHeaderBindingImpl;
import com.seltetix.databinding.ViewHolderFilterItemBindingImpl;
import com.seltetix.databinding.ViewHolderRegimenDetails2BindingImpl;
import com.seltetix.databinding.ViewHolderRegimenDetailsBindingImpl;
import com.seltetix.databinding.ViewHolderRegimenEquipmentBindingImpl;
import com.seltetix.databinding.ViewHolderReminderBindingImpl;
import com.seltetix.databinding.ViewHolderReminderRepeatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data binding library's mapper contract for this package's layouts. Every method
 * reads from static tables or switch statements and keeps no per-instance state, so separate
 * instances behave the same. To add a layout, a maintainer must change several places together: a
 * new local constant, an entry in the layout lookup, a case in the switch for its group, and an
 * entry in the tag-to-layout table. The tag string checked in the case must match the key used in
 * that table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as "not one of our layouts". A layout mapped to 0 could never be told
   * apart from an unknown one. The constants are numbered in the same order as the layout names,
   * which is the order the two switch methods follow.
   */
  private static final int LAYOUT_FRAGMENTADD = 1;

  private static final int LAYOUT_FRAGMENTADDREMINDERREPEAT = 2;

  private static final int LAYOUT_FRAGMENTCATEGORY = 3;

  private static final int LAYOUT_FRAGMENTCOACHINFO = 4;

  private static final int LAYOUT_FRAGMENTDEVICESETUP = 5;

  private static final int LAYOUT_FRAGMENTEDITDEVICE = 6;

  private static final int LAYOUT_FRAGMENTEQUIPMENTDETAILS = 7;

  private static final int LAYOUT_FRAGMENTFAVORITES = 8;

  private static final int LAYOUT_FRAGMENTFIRSTTIMEPAIRING = 9;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTFREECOACHINGPOPUP = 11;

  private static final int LAYOUT_FRAGMENTFTADDALARM = 12;

  private static final int LAYOUT_FRAGMENTFTADDALARMDETAIL = 13;

  private static final int LAYOUT_FRAGMENTFTALARMS = 14;

  private static final int LAYOUT_FRAGMENTFTHISTORY = 15;

  private static final int LAYOUT_FRAGMENTFTHOME = 16;

  private static final int LAYOUT_FRAGMENTFTSCAN = 17;

  private static final int LAYOUT_FRAGMENTFTSETTINGS = 18;

  private static final int LAYOUT_FRAGMENTFTSLEEP = 19;

  private static final int LAYOUT_FRAGMENTFTSPORTMODE = 20;

  private static final int LAYOUT_FRAGMENTFTWATCHFACE = 21;

  private static final int LAYOUT_FRAGMENTGOAL = 22;

  private static final int LAYOUT_FRAGMENTGOALDETAILS = 23;

  private static final int LAYOUT_FRAGMENTGOALSUGGESTIONS = 24;

  private static final int LAYOUT_FRAGMENTGUESTPOPUP = 25;

  /**
   * Local id 26. It falls in the first group, because (26 - 1) / 50 is 0 in integer division, so
   * its case sits in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTLOGIN = 27;

  private static final int LAYOUT_FRAGMENTMENU = 28;

  private static final int LAYOUT_FRAGMENTMYDEVICES = 29;

  private static final int LAYOUT_FRAGMENTPOPULARITYDIALOG = 30;

  private static final int LAYOUT_FRAGMENTPROFILE = 31;

  private static final int LAYOUT_FRAGMENTPROFILEMENU = 32;

  private static final int LAYOUT_FRAGMENTRECOMMENDED = 33;

  private static final int LAYOUT_FRAGMENTREGIMENDETAILS = 34;

  private static final int LAYOUT_FRAGMENTREHAB = 35;

  private static final int LAYOUT_FRAGMENTREMINDERS = 36;

  private static final int LAYOUT_FRAGMENTREMINDERSADD = 37;

  private static final int LAYOUT_FRAGMENTREMINDERSREPEAT = 38;

  private static final int LAYOUT_FRAGMENTREORDER = 39;

  private static final int LAYOUT_FRAGMENTSETTINGSDIALOG = 40;

  private static final int LAYOUT_FRAGMENTSIGNUPS1 = 41;

  private static final int LAYOUT_FRAGMENTSIGNUPS2 = 42;

  private static final int LAYOUT_FRAGMENTSORTDIALOG = 43;

  private static final int LAYOUT_FRAGMENTSTATS = 44;

  private static final int LAYOUT_FRAGMENTSTATSREPORT = 45;

  private static final int LAYOUT_FRAGMENTSUMMARY = 46;

  private static final int LAYOUT_FRAGMENTVIDEO = 47;

  private static final int LAYOUT_FRAGMENTWORKOUTDETAILS = 48;

  private static final int LAYOUT_FRAGMENTWORKOUTDETAILSPAGE1 = 49;

  /**
   * 50 is the last local id in the first group: (50 - 1) / 50 is 0. Giving a new layout a value of
   * 50 or below means its case must go in internalGetViewDataBinding0. Otherwise getDataBinder
   * routes it there and falls through to that method's null return.
   */
  private static final int LAYOUT_FRAGMENTWORKOUTDETAILSPAGE2 = 50;

  /**
   * 51 is the first local id in the second group: (51 - 1) / 50 is 1. Each constant from here to
   * 68 has a case in internalGetViewDataBinding1 and none in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTWORKOUTEQUIPMENTFILTER = 51;

  private static final int LAYOUT_FRAGMENTWORKOUTFILTER = 52;

  private static final int LAYOUT_FRAGMENTWORKOUTFILTERMAIN = 53;

  private static final int LAYOUT_FRAGMENTWORKOUTSINGLEFILTER = 54;

  private static final int LAYOUT_FRAGMENTWORKOUTTRAINERFILTER = 55;

  private static final int LAYOUT_FRAGMENTWORKOUTS = 56;

  private static final int LAYOUT_LAYOUTEQUIPMENTTYPES = 57;

  private static final int LAYOUT_LAYOUTEQUIPMENTTYPESSTATS = 58;

  private static final int LAYOUT_VIEWHOLDERCATEGORY = 59;

  private static final int LAYOUT_VIEWHOLDEREQUIPMENTSETUP = 60;

  private static final int LAYOUT_VIEWHOLDERFAVORITES = 61;

  private static final int LAYOUT_VIEWHOLDERFILTERHEADER = 62;

  private static final int LAYOUT_VIEWHOLDERFILTERITEM = 63;

  private static final int LAYOUT_VIEWHOLDERREGIMENDETAILS = 64;

  private static final int LAYOUT_VIEWHOLDERREGIMENDETAILS2 = 65;

  private static final int LAYOUT_VIEWHOLDERREGIMENEQUIPMENT = 66;

  private static final int LAYOUT_VIEWHOLDERREMINDER = 67;

  /**
   * 68 is the highest local id and also the number of layouts handled. It matches the initial
   * capacities given to the SparseIntArray and the tag HashMap below. Ids above 100 would give a
   * group index of 2 or more, which getDataBinder does not route anywhere, so it would return
   * null.
   */
  private static final int LAYOUT_VIEWHOLDERREMINDERREPEAT = 68;

  /**
   * Maps each R.layout resource id to the local constant above. Layouts not put here read back as
   * 0 through SparseIntArray.get, and both getDataBinder overloads then return null without
   * touching the view.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs one resource id with one local id. The order of the puts does not affect
    // lookups, since SparseIntArray keeps its keys sorted. If two puts used the same resource id,
    // the later put would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add, LAYOUT_FRAGMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_reminder_repeat, LAYOUT_FRAGMENTADDREMINDERREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_info, LAYOUT_FRAGMENTCOACHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setup, LAYOUT_FRAGMENTDEVICESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_device, LAYOUT_FRAGMENTEDITDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_details, LAYOUT_FRAGMENTEQUIPMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_time_pairing, LAYOUT_FRAGMENTFIRSTTIMEPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_coaching_popup, LAYOUT_FRAGMENTFREECOACHINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_add_alarm, LAYOUT_FRAGMENTFTADDALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_add_alarm_detail, LAYOUT_FRAGMENTFTADDALARMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_alarms, LAYOUT_FRAGMENTFTALARMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_history, LAYOUT_FRAGMENTFTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_home, LAYOUT_FRAGMENTFTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_scan, LAYOUT_FRAGMENTFTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_settings, LAYOUT_FRAGMENTFTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_sleep, LAYOUT_FRAGMENTFTSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_sport_mode, LAYOUT_FRAGMENTFTSPORTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ft_watch_face, LAYOUT_FRAGMENTFTWATCHFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal, LAYOUT_FRAGMENTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal_details, LAYOUT_FRAGMENTGOALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal_suggestions, LAYOUT_FRAGMENTGOALSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_popup, LAYOUT_FRAGMENTGUESTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_devices, LAYOUT_FRAGMENTMYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popularity_dialog, LAYOUT_FRAGMENTPOPULARITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_menu, LAYOUT_FRAGMENTPROFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommended, LAYOUT_FRAGMENTRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regimen_details, LAYOUT_FRAGMENTREGIMENDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rehab, LAYOUT_FRAGMENTREHAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders, LAYOUT_FRAGMENTREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders_add, LAYOUT_FRAGMENTREMINDERSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders_repeat, LAYOUT_FRAGMENTREMINDERSREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reorder, LAYOUT_FRAGMENTREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_dialog, LAYOUT_FRAGMENTSETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_s1, LAYOUT_FRAGMENTSIGNUPS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_s2, LAYOUT_FRAGMENTSIGNUPS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_dialog, LAYOUT_FRAGMENTSORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats, LAYOUT_FRAGMENTSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats_report, LAYOUT_FRAGMENTSTATSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_details, LAYOUT_FRAGMENTWORKOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_details_page1, LAYOUT_FRAGMENTWORKOUTDETAILSPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_details_page2, LAYOUT_FRAGMENTWORKOUTDETAILSPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_equipment_filter, LAYOUT_FRAGMENTWORKOUTEQUIPMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_filter, LAYOUT_FRAGMENTWORKOUTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_filter_main, LAYOUT_FRAGMENTWORKOUTFILTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_single_filter, LAYOUT_FRAGMENTWORKOUTSINGLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_trainer_filter, LAYOUT_FRAGMENTWORKOUTTRAINERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workouts, LAYOUT_FRAGMENTWORKOUTS);
    // The table covers fragment layouts and also layouts named layout_ and view_holder_. Every
    // layout that getDataBinder should handle needs an entry, whatever its name prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_equipment_types, LAYOUT_LAYOUTEQUIPMENTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_equipment_types_stats, LAYOUT_LAYOUTEQUIPMENTTYPESSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_category, LAYOUT_VIEWHOLDERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_equipment_setup, LAYOUT_VIEWHOLDEREQUIPMENTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_favorites, LAYOUT_VIEWHOLDERFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_filter_header, LAYOUT_VIEWHOLDERFILTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_filter_item, LAYOUT_VIEWHOLDERFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_regimen_details, LAYOUT_VIEWHOLDERREGIMENDETAILS);
    // The layout named view_holder_regimen_details_2 gets local id 65. Its expected tag, checked
    // in internalGetViewDataBinding1, is the layout name with "layout/" in front and "_0" at the
    // end: "layout/view_holder_regimen_details_2_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_regimen_details_2, LAYOUT_VIEWHOLDERREGIMENDETAILS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_regimen_equipment, LAYOUT_VIEWHOLDERREGIMENEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_reminder, LAYOUT_VIEWHOLDERREMINDER);
    // The last put maps view_holder_reminder_repeat to 68, which completes the 68 entries the
    // table was sized for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_reminder_repeat, LAYOUT_VIEWHOLDERREMINDERREPEAT);
  }

  /**
   * Builds the binding for local ids 1 to 50. getDataBinder calls it only after confirming the tag
   * is non-null and the id is in this range. Each case either returns a new binding for the given
   * view and component, or throws IllegalArgumentException when the tag does not match.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switches on the local id, not the resource id. The case labels are compile-time constants,
    // so the sparse resource ids are first compacted into the dense 1 to 68 range above.
    switch(localizedLayoutId) {
      // Local id 1. The view's tag must be exactly "layout/fragment_add_0" for the binding to be
      // built. Any other tag, including one meant for a different layout, reaches the throw below.
      case  LAYOUT_FRAGMENTADD: {
        // The literal is the receiver of equals, so a tag that is not a String simply compares
        // unequal and ends in the exception, with no cast error. getDataBinder has already
        // rejected a null tag.
        if ("layout/fragment_add_0".equals(tag)) {
          return new FragmentAddBindingImpl(component, view);
        }
        // The message names the layout and includes the tag actually found through string
        // concatenation. That shows which layout's root view was passed to the wrong layout id.
        throw new IllegalArgumentException("The tag for fragment_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDREMINDERREPEAT: {
        if ("layout/fragment_add_reminder_repeat_0".equals(tag)) {
          return new FragmentAddReminderRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_reminder_repeat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOACHINFO: {
        if ("layout/fragment_coach_info_0".equals(tag)) {
          return new FragmentCoachInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETUP: {
        if ("layout/fragment_device_setup_0".equals(tag)) {
          return new FragmentDeviceSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITDEVICE: {
        if ("layout/fragment_edit_device_0".equals(tag)) {
          return new FragmentEditDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEQUIPMENTDETAILS: {
        if ("layout/fragment_equipment_details_0".equals(tag)) {
          return new FragmentEquipmentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equipment_details is invalid. Received: " + tag);
      }
      // Local id 8. The case follows the same pattern as every other: match
      // "layout/fragment_favorites_0" or throw. The case order matches the constant order, which
      // makes a missing case easier to spot.
      case  LAYOUT_FRAGMENTFAVORITES: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTTIMEPAIRING: {
        if ("layout/fragment_first_time_pairing_0".equals(tag)) {
          return new FragmentFirstTimePairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_time_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREECOACHINGPOPUP: {
        if ("layout/fragment_free_coaching_popup_0".equals(tag)) {
          return new FragmentFreeCoachingPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_coaching_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTADDALARM: {
        if ("layout/fragment_ft_add_alarm_0".equals(tag)) {
          return new FragmentFtAddAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_add_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTADDALARMDETAIL: {
        if ("layout/fragment_ft_add_alarm_detail_0".equals(tag)) {
          return new FragmentFtAddAlarmDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_add_alarm_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTALARMS: {
        if ("layout/fragment_ft_alarms_0".equals(tag)) {
          return new FragmentFtAlarmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_alarms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTHISTORY: {
        if ("layout/fragment_ft_history_0".equals(tag)) {
          return new FragmentFtHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTHOME: {
        if ("layout/fragment_ft_home_0".equals(tag)) {
          return new FragmentFtHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTSCAN: {
        if ("layout/fragment_ft_scan_0".equals(tag)) {
          return new FragmentFtScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTSETTINGS: {
        if ("layout/fragment_ft_settings_0".equals(tag)) {
          return new FragmentFtSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTSLEEP: {
        if ("layout/fragment_ft_sleep_0".equals(tag)) {
          return new FragmentFtSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTSPORTMODE: {
        if ("layout/fragment_ft_sport_mode_0".equals(tag)) {
          return new FragmentFtSportModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_sport_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFTWATCHFACE: {
        if ("layout/fragment_ft_watch_face_0".equals(tag)) {
          return new FragmentFtWatchFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ft_watch_face is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOAL: {
        if ("layout/fragment_goal_0".equals(tag)) {
          return new FragmentGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOALDETAILS: {
        if ("layout/fragment_goal_details_0".equals(tag)) {
          return new FragmentGoalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goal_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOALSUGGESTIONS: {
        if ("layout/fragment_goal_suggestions_0".equals(tag)) {
          return new FragmentGoalSuggestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goal_suggestions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUESTPOPUP: {
        if ("layout/fragment_guest_popup_0".equals(tag)) {
          return new FragmentGuestPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guest_popup is invalid. Received: " + tag);
      }
      // Local id 26 resolves here because (26 - 1) / 50 is 0. The tag "layout/fragment_home_0"
      // must match exactly, since the comparison is case-sensitive and character-for-character.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENU: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new FragmentMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDEVICES: {
        if ("layout/fragment_my_devices_0".equals(tag)) {
          return new FragmentMyDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPULARITYDIALOG: {
        if ("layout/fragment_popularity_dialog_0".equals(tag)) {
          return new FragmentPopularityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popularity_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEMENU: {
        if ("layout/fragment_profile_menu_0".equals(tag)) {
          return new FragmentProfileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDED: {
        if ("layout/fragment_recommended_0".equals(tag)) {
          return new FragmentRecommendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommended is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGIMENDETAILS: {
        if ("layout/fragment_regimen_details_0".equals(tag)) {
          return new FragmentRegimenDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regimen_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREHAB: {
        if ("layout/fragment_rehab_0".equals(tag)) {
          return new FragmentRehabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rehab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMINDERS: {
        if ("layout/fragment_reminders_0".equals(tag)) {
          return new FragmentRemindersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMINDERSADD: {
        if ("layout/fragment_reminders_add_0".equals(tag)) {
          return new FragmentRemindersAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMINDERSREPEAT: {
        if ("layout/fragment_reminders_repeat_0".equals(tag)) {
          return new FragmentRemindersRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders_repeat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREORDER: {
        if ("layout/fragment_reorder_0".equals(tag)) {
          return new FragmentReorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reorder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSDIALOG: {
        if ("layout/fragment_settings_dialog_0".equals(tag)) {
          return new FragmentSettingsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_dialog is invalid. Received: " + tag);
      }
      // The local constant drops the underscores of fragment_sign_up_s1, but the tag string keeps
      // them: "layout/fragment_sign_up_s1_0". The tag always follows the layout resource name, not
      // the constant's name.
      case  LAYOUT_FRAGMENTSIGNUPS1: {
        if ("layout/fragment_sign_up_s1_0".equals(tag)) {
          return new FragmentSignUpS1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_s1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPS2: {
        if ("layout/fragment_sign_up_s2_0".equals(tag)) {
          return new FragmentSignUpS2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_s2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORTDIALOG: {
        if ("layout/fragment_sort_dialog_0".equals(tag)) {
          return new FragmentSortDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATS: {
        if ("layout/fragment_stats_0".equals(tag)) {
          return new FragmentStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATSREPORT: {
        if ("layout/fragment_stats_report_0".equals(tag)) {
          return new FragmentStatsReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stats_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUMMARY: {
        if ("layout/fragment_summary_0".equals(tag)) {
          return new FragmentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKOUTDETAILS: {
        if ("layout/fragment_workout_details_0".equals(tag)) {
          return new FragmentWorkoutDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKOUTDETAILSPAGE1: {
        if ("layout/fragment_workout_details_page1_0".equals(tag)) {
          return new FragmentWorkoutDetailsPage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_details_page1 is invalid. Received: " + tag);
      }
      // Local id 50 is the last case in this method. Ids 51 to 68 have no case here and would
      // reach the null return below.
      case  LAYOUT_FRAGMENTWORKOUTDETAILSPAGE2: {
        if ("layout/fragment_workout_details_page2_0".equals(tag)) {
          return new FragmentWorkoutDetailsPage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_details_page2 is invalid. Received: " + tag);
      }
    }
    // getDataBinder only sends ids 1 to 50 here, and each has a case that returns or throws, so it
    // never reaches this line. A direct call with an id outside that range gets null.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 68, with the same per-case rule as
   * internalGetViewDataBinding0. The tag must match the layout's expected string exactly, or
   * IllegalArgumentException is thrown.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51 is the first id routed here: (51 - 1) / 50 equals 1. It expects the tag
      // "layout/fragment_workout_equipment_filter_0".
      case  LAYOUT_FRAGMENTWORKOUTEQUIPMENTFILTER: {
        if ("layout/fragment_workout_equipment_filter_0".equals(tag)) {
          return new FragmentWorkoutEquipmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_equipment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKOUTFILTER: {
        if ("layout/fragment_workout_filter_0".equals(tag)) {
          return new FragmentWorkoutFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKOUTFILTERMAIN: {
        if ("layout/fragment_workout_filter_main_0".equals(tag)) {
          return new FragmentWorkoutFilterMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_filter_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKOUTSINGLEFILTER: {
        if ("layout/fragment_workout_single_filter_0".equals(tag)) {
          return new FragmentWorkoutSingleFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_single_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKOUTTRAINERFILTER: {
        if ("layout/fragment_workout_trainer_filter_0".equals(tag)) {
          return new FragmentWorkoutTrainerFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_trainer_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKOUTS: {
        if ("layout/fragment_workouts_0".equals(tag)) {
          return new FragmentWorkoutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts is invalid. Received: " + tag);
      }
      // This layout's name starts with layout_, so its tag reads
      // "layout/layout_equipment_types_0". The "layout/" prefix is added to every layout name,
      // even one that already begins with that word.
      case  LAYOUT_LAYOUTEQUIPMENTTYPES: {
        if ("layout/layout_equipment_types_0".equals(tag)) {
          return new LayoutEquipmentTypesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_equipment_types is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEQUIPMENTTYPESSTATS: {
        if ("layout/layout_equipment_types_stats_0".equals(tag)) {
          return new LayoutEquipmentTypesStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_equipment_types_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCATEGORY: {
        if ("layout/view_holder_category_0".equals(tag)) {
          return new ViewHolderCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDEREQUIPMENTSETUP: {
        if ("layout/view_holder_equipment_setup_0".equals(tag)) {
          return new ViewHolderEquipmentSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_equipment_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFAVORITES: {
        if ("layout/view_holder_favorites_0".equals(tag)) {
          return new ViewHolderFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFILTERHEADER: {
        if ("layout/view_holder_filter_header_0".equals(tag)) {
          return new ViewHolderFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_filter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFILTERITEM: {
        if ("layout/view_holder_filter_item_0".equals(tag)) {
          return new ViewHolderFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREGIMENDETAILS: {
        if ("layout/view_holder_regimen_details_0".equals(tag)) {
          return new ViewHolderRegimenDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_regimen_details is invalid. Received: " + tag);
      }
      // Local id 65. The layout name already ends in _2, and the tag adds "_0" after it, giving
      // "layout/view_holder_regimen_details_2_0". It is easy to get wrong when typing by hand.
      case  LAYOUT_VIEWHOLDERREGIMENDETAILS2: {
        if ("layout/view_holder_regimen_details_2_0".equals(tag)) {
          return new ViewHolderRegimenDetails2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_regimen_details_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREGIMENEQUIPMENT: {
        if ("layout/view_holder_regimen_equipment_0".equals(tag)) {
          return new ViewHolderRegimenEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_regimen_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREMINDER: {
        if ("layout/view_holder_reminder_0".equals(tag)) {
          return new ViewHolderReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_reminder is invalid. Received: " + tag);
      }
      // Local id 68 is the last case. Ids 51 to 68 each have a case in this method that returns or
      // throws.
      case  LAYOUT_VIEWHOLDERREMINDERREPEAT: {
        if ("layout/view_holder_reminder_repeat_0".equals(tag)) {
          return new ViewHolderReminderRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_reminder_repeat is invalid. Received: " + tag);
      }
    }
    // Reached only when the local id has no case here, which getDataBinder never causes for ids 51
    // to 68.
    return null;
  }

  /**
   * Resolves a binding for a single root view. It looks up the layout, requires a non-null tag,
   * picks the group method, and returns whatever that method returns. Unknown layout ids return
   * null. A known layout with a null tag throws RuntimeException. A known layout with a tag for a
   * different layout throws IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId is not in the table, because that is SparseIntArray's default for a
    // missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids belong to this mapper. For 0, the view is never read and null is
    // returned, so the caller can try another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of other layouts are
      // never inspected here.
      final Object tag = view.getTag();
      // The tag check is done once here rather than in each case. The group methods can then
      // assume a non-null tag, and the error names the missing tag directly instead of reporting a
      // mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      if((localizedLayoutId-1) / 50 == 0) {
        // Integer division assigns ids 1 to 50 to group 0. For id 50, (50 - 1) / 50 is 49 / 50,
        // which is 0.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100 would give group 1, but only 51 to 68 exist. For id 68, (68 - 1) / 50 is 67
      // / 50, which is 1.
      if((localizedLayoutId-1) / 50 == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layout ids, and for any local id whose group index is neither 0 nor 1,
    // which none of the current 68 ids produce.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It returns null for a null or empty
   * array and for unknown layouts. For a known layout, it checks that the first view has a tag and
   * then returns null. Every path either returns null or throws, and no binding is ever
   * constructed from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so both overloads treat the same layout ids
    // as known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts with a tagged first view end here as well, so this overload never returns a
    // binding.
    return null;
  }

  /**
   * Turns a tag string such as "layout/fragment_login_0" into the resource id for fragment_login.
   * It returns 0 for a null tag or an unrecognised one, the same "not found" value the layout
   * table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns 0 without querying the HashMap.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown string, and tmpVal is kept as an Integer so that
    // case can be detected before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Without the null check, auto-unboxing a missing entry would throw NullPointerException. With
    // it, callers get 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name stored for localId, for example 16 gives "viewModel". An id
   * with no entry comes back as null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reads a static table that is filled before first use, so repeated calls return the same
    // String instances.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base adapters
   * mapper. The data binding library can then consult it for layouts and variables this mapper
   * does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. The list is built fresh on every call, so
    // callers may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table for convertBrIdToString. As a nested static class, its table is initialised
   * only when convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 19 equals the number of entries put below, ids 0 to 18.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 maps to "_all". Each following id maps to one variable name. The ids are dense and
      // ascending, so every value from 0 to 18 has a name and anything outside that range reads
      // back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "calories");
      sKeys.put(2, "coach");
      sKeys.put(3, "context");
      sKeys.put(4, "distanceInMiles");
      sKeys.put(5, "duration");
      sKeys.put(6, "email");
      sKeys.put(7, "equipment");
      sKeys.put(8, "equipmentType");
      sKeys.put(9, "isRegimenSort");
      sKeys.put(10, "onOptionChange");
      sKeys.put(11, "onSettingsChange");
      sKeys.put(12, "onSortChange");
      sKeys.put(13, "recommendedWorkoutFrequency");
      sKeys.put(14, "sortTypes");
      sKeys.put(15, "username");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "workout");
      // Id 18 is the last entry. Adding a variable means adding the next id here, and keeping the
      // id in step with wherever that id is used.
      sKeys.put(18, "workoutId");
    }
  }

  /**
   * Holds the table for getLayoutId, mapping tag strings to resource ids. It is the reverse of the
   * pairing the switch cases check, and it is initialised lazily on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 68 matches the number of layouts and the size of the layout lookup table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Keys must be exactly the strings tested in the switch cases. If the two drifted apart,
      // getLayoutId would return 0 for a tag that getDataBinder accepts, or the other way round.
      sKeys.put("layout/fragment_add_0", com.seltetix.R.layout.fragment_add);
      sKeys.put("layout/fragment_add_reminder_repeat_0", com.seltetix.R.layout.fragment_add_reminder_repeat);
      sKeys.put("layout/fragment_category_0", com.seltetix.R.layout.fragment_category);
      sKeys.put("layout/fragment_coach_info_0", com.seltetix.R.layout.fragment_coach_info);
      sKeys.put("layout/fragment_device_setup_0", com.seltetix.R.layout.fragment_device_setup);
      sKeys.put("layout/fragment_edit_device_0", com.seltetix.R.layout.fragment_edit_device);
      sKeys.put("layout/fragment_equipment_details_0", com.seltetix.R.layout.fragment_equipment_details);
      sKeys.put("layout/fragment_favorites_0", com.seltetix.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_first_time_pairing_0", com.seltetix.R.layout.fragment_first_time_pairing);
      sKeys.put("layout/fragment_forgot_password_0", com.seltetix.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_free_coaching_popup_0", com.seltetix.R.layout.fragment_free_coaching_popup);
      sKeys.put("layout/fragment_ft_add_alarm_0", com.seltetix.R.layout.fragment_ft_add_alarm);
      sKeys.put("layout/fragment_ft_add_alarm_detail_0", com.seltetix.R.layout.fragment_ft_add_alarm_detail);
      sKeys.put("layout/fragment_ft_alarms_0", com.seltetix.R.layout.fragment_ft_alarms);
      sKeys.put("layout/fragment_ft_history_0", com.seltetix.R.layout.fragment_ft_history);
      sKeys.put("layout/fragment_ft_home_0", com.seltetix.R.layout.fragment_ft_home);
      sKeys.put("layout/fragment_ft_scan_0", com.seltetix.R.layout.fragment_ft_scan);
      sKeys.put("layout/fragment_ft_settings_0", com.seltetix.R.layout.fragment_ft_settings);
      sKeys.put("layout/fragment_ft_sleep_0", com.seltetix.R.layout.fragment_ft_sleep);
      sKeys.put("layout/fragment_ft_sport_mode_0", com.seltetix.R.layout.fragment_ft_sport_mode);
      sKeys.put("layout/fragment_ft_watch_face_0", com.seltetix.R.layout.fragment_ft_watch_face);
      sKeys.put("layout/fragment_goal_0", com.seltetix.R.layout.fragment_goal);
      sKeys.put("layout/fragment_goal_details_0", com.seltetix.R.layout.fragment_goal_details);
      sKeys.put("layout/fragment_goal_suggestions_0", com.seltetix.R.layout.fragment_goal_suggestions);
      sKeys.put("layout/fragment_guest_popup_0", com.seltetix.R.layout.fragment_guest_popup);
      sKeys.put("layout/fragment_home_0", com.seltetix.R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", com.seltetix.R.layout.fragment_login);
      sKeys.put("layout/fragment_menu_0", com.seltetix.R.layout.fragment_menu);
      sKeys.put("layout/fragment_my_devices_0", com.seltetix.R.layout.fragment_my_devices);
      sKeys.put("layout/fragment_popularity_dialog_0", com.seltetix.R.layout.fragment_popularity_dialog);
      sKeys.put("layout/fragment_profile_0", com.seltetix.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_menu_0", com.seltetix.R.layout.fragment_profile_menu);
      sKeys.put("layout/fragment_recommended_0", com.seltetix.R.layout.fragment_recommended);
      sKeys.put("layout/fragment_regimen_details_0", com.seltetix.R.layout.fragment_regimen_details);
      sKeys.put("layout/fragment_rehab_0", com.seltetix.R.layout.fragment_rehab);
      sKeys.put("layout/fragment_reminders_0", com.seltetix.R.layout.fragment_reminders);
      sKeys.put("layout/fragment_reminders_add_0", com.seltetix.R.layout.fragment_reminders_add);
      sKeys.put("layout/fragment_reminders_repeat_0", com.seltetix.R.layout.fragment_reminders_repeat);
      sKeys.put("layout/fragment_reorder_0", com.seltetix.R.layout.fragment_reorder);
      sKeys.put("layout/fragment_settings_dialog_0", com.seltetix.R.layout.fragment_settings_dialog);
      sKeys.put("layout/fragment_sign_up_s1_0", com.seltetix.R.layout.fragment_sign_up_s1);
      sKeys.put("layout/fragment_sign_up_s2_0", com.seltetix.R.layout.fragment_sign_up_s2);
      sKeys.put("layout/fragment_sort_dialog_0", com.seltetix.R.layout.fragment_sort_dialog);
      sKeys.put("layout/fragment_stats_0", com.seltetix.R.layout.fragment_stats);
      sKeys.put("layout/fragment_stats_report_0", com.seltetix.R.layout.fragment_stats_report);
      sKeys.put("layout/fragment_summary_0", com.seltetix.R.layout.fragment_summary);
      sKeys.put("layout/fragment_video_0", com.seltetix.R.layout.fragment_video);
      sKeys.put("layout/fragment_workout_details_0", com.seltetix.R.layout.fragment_workout_details);
      sKeys.put("layout/fragment_workout_details_page1_0", com.seltetix.R.layout.fragment_workout_details_page1);
      sKeys.put("layout/fragment_workout_details_page2_0", com.seltetix.R.layout.fragment_workout_details_page2);
      sKeys.put("layout/fragment_workout_equipment_filter_0", com.seltetix.R.layout.fragment_workout_equipment_filter);
      sKeys.put("layout/fragment_workout_filter_0", com.seltetix.R.layout.fragment_workout_filter);
      sKeys.put("layout/fragment_workout_filter_main_0", com.seltetix.R.layout.fragment_workout_filter_main);
      sKeys.put("layout/fragment_workout_single_filter_0", com.seltetix.R.layout.fragment_workout_single_filter);
      sKeys.put("layout/fragment_workout_trainer_filter_0", com.seltetix.R.layout.fragment_workout_trainer_filter);
      sKeys.put("layout/fragment_workouts_0", com.seltetix.R.layout.fragment_workouts);
      sKeys.put("layout/layout_equipment_types_0", com.seltetix.R.layout.layout_equipment_types);
      sKeys.put("layout/layout_equipment_types_stats_0", com.seltetix.R.layout.layout_equipment_types_stats);
      sKeys.put("layout/view_holder_category_0", com.seltetix.R.layout.view_holder_category);
      sKeys.put("layout/view_holder_equipment_setup_0", com.seltetix.R.layout.view_holder_equipment_setup);
      sKeys.put("layout/view_holder_favorites_0", com.seltetix.R.layout.view_holder_favorites);
      sKeys.put("layout/view_holder_filter_header_0", com.seltetix.R.layout.view_holder_filter_header);
      sKeys.put("layout/view_holder_filter_item_0", com.seltetix.R.layout.view_holder_filter_item);
      sKeys.put("layout/view_holder_regimen_details_0", com.seltetix.R.layout.view_holder_regimen_details);
      // The key keeps the _2 from the layout name before the "_0" suffix, matching the string
      // tested in internalGetViewDataBinding1 for local id 65.
      sKeys.put("layout/view_holder_regimen_details_2_0", com.seltetix.R.layout.view_holder_regimen_details_2);
      sKeys.put("layout/view_holder_regimen_equipment_0", com.seltetix.R.layout.view_holder_regimen_equipment);
      sKeys.put("layout/view_holder_reminder_0", com.seltetix.R.layout.view_holder_reminder);
      // The last of the 68 entries. Any new layout added to the id table and the switches also
      // needs a matching key here.
      sKeys.put("layout/view_holder_reminder_repeat_0", com.seltetix.R.layout.view_holder_reminder_repeat);
    }
  }
}
