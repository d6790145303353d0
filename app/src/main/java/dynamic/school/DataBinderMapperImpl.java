package dynamic.school;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import dynamic.school.databinding.AbsenteeBinding;
import dynamic.school.databinding.AddAttendanceFragmentBinding;
import dynamic.school.databinding.AddressInfoLayoutBinding;
import dynamic.school.databinding.AdminCommonInputFragmentBinding;
import dynamic.school.databinding.AdminFragmentAddMessageBinding;
import dynamic.school.databinding.AppButtonLayoutBinding;
import dynamic.school.databinding.AssetRequestBinding;
import dynamic.school.databinding.AttendanceItemBinding;
import dynamic.school.databinding.BirthdayItemBinding;
import dynamic.school.databinding.BusRouteLayoutBinding;
import dynamic.school.databinding.CallLogFragmentBinding;
import dynamic.school.databinding.CanteenItemBinding;
import dynamic.school.databinding.ConfigDialogBinding;
import dynamic.school.databinding.DialogAddAttendanceBinding;
import dynamic.school.databinding.DialogCheckHomeworkBinding;
import dynamic.school.databinding.DialogFileChooseOptionBinding;
import dynamic.school.databinding.DialogLateAttendanceBinding;
import dynamic.school.databinding.EventDetailsBottomsheetBinding;
import dynamic.school.databinding.ExamTermBinding;
import dynamic.school.databinding.FeeDetailsLayoutBinding;
import dynamic.school.databinding.FeedbackBinding;
import dynamic.school.databinding.FragmentChatBinding;
import dynamic.school.databinding.FragmentEditStudentProfileBinding;
import dynamic.school.databinding.FragmentEventCalendarBinding;
import dynamic.school.databinding.FragmentExamDetailsBinding;
import dynamic.school.databinding.FragmentExamQuestionnaireSummaryBinding;
import dynamic.school.databinding.FragmentHomeBinding;
import dynamic.school.databinding.FragmentHomeworkListBinding;
import dynamic.school.databinding.FragmentHomeworkSummaryBinding;
import dynamic.school.databinding.FragmentMarkEntryBinding;
import dynamic.school.databinding.FragmentMyComplaintListBinding;
import dynamic.school.databinding.FragmentPreLoginHomeBinding;
import dynamic.school.databinding.FragmentPreLoginWebViewBinding;
import dynamic.school.databinding.FragmentQuestionnaireBinding;
import dynamic.school.databinding.FragmentRecyclerViewBinding;
import dynamic.school.databinding.FragmentResultDispatchBinding;
import dynamic.school.databinding.FragmentResultSummaryBinding;
import dynamic.school.databinding.FragmentSalesRegisterBinding;
import dynamic.school.databinding.FragmentStudentUpdateBinding;
import dynamic.school.databinding.FragmentTeacherDashboardBinding;
import dynamic.school.databinding.FragmentTeacherMarkObtainedBinding;
import dynamic.school.databinding.HomeworkBinding;
import dynamic.school.databinding.ImageBinding;
import dynamic.school.databinding.ItemAdminSalesRegisterBinding;
import dynamic.school.databinding.ItemAdminStockLedgerBinding;
import dynamic.school.databinding.ItemAttachmentBinding;
import dynamic.school.databinding.ItemCalendarEventBinding;
import dynamic.school.databinding.ItemChatMessageBinding;
import dynamic.school.databinding.ItemChatMessagesWrapperBinding;
import dynamic.school.databinding.ItemGalleryImageBinding;
import dynamic.school.databinding.ItemHomeworklistClasswiseBinding;
import dynamic.school.databinding.ItemImageTypeObjectiveQuestionBinding;
import dynamic.school.databinding.ItemMcqBinding;
import dynamic.school.databinding.ItemMsgChatBinding;
import dynamic.school.databinding.ItemMsgChatheadBinding;
import dynamic.school.databinding.ItemOnlineExamQuestionBinding;
import dynamic.school.databinding.ItemResultDispatchBinding;
import dynamic.school.databinding.ItemStdRemarksBinding;
import dynamic.school.databinding.ItemStudentMarksBinding;
import dynamic.school.databinding.ItemTeacherHomeCategoryBinding;
import dynamic.school.databinding.ItemUpcomingEventBinding;
import dynamic.school.databinding.LayoutActionButtonsBinding;
import dynamic.school.databinding.LayoutClassSectionBinding;
import dynamic.school.databinding.LayoutExamSummaryBinding;
import dynamic.school.databinding.LayoutSubjectiveAnswerBinding;
import dynamic.school.databinding.LayoutTeacherDashboardHeaderBinding;
import dynamic.school.databinding.LeaveRequestBinding;
import dynamic.school.databinding.LeaveRequestBinding2;
import dynamic.school.databinding.LedgerBinding;
import dynamic.school.databinding.LoginBinding;
import dynamic.school.databinding.MarksEntryBinding;
import dynamic.school.databinding.NoticeDetailBinding;
import dynamic.school.databinding.ParentsInfoLayoutBinding;
import dynamic.school.databinding.PersonalInfoLayoutBinding;
import dynamic.school.databinding.PreLoginSliderBinding;
import dynamic.school.databinding.RemarksListBinding;
import dynamic.school.databinding.SpinnerThreeLayoutBinding;
import dynamic.school.databinding.StaffHierarchyBinding;
import dynamic.school.databinding.StdPastClassesBinding;
import dynamic.school.databinding.StudentAttendanceBinding;
import dynamic.school.databinding.StudentDashboardBinding;
import dynamic.school.databinding.StudentListFragmentBinding;
import dynamic.school.databinding.StudentProfileBinding2;
import dynamic.school.databinding.UnfinishedAssignmentItemBinding;
import dynamic.school.databinding.UnfinishedHomeworkItemBinding;
import dynamic.school.databinding.UpcomingClassItemBinding;
import dynamic.school.databinding.UpdatePasswordBinding;
import dynamic.school.re.zisHetPip2.R;

/** Maps layout ids to the hand-written bindings of dynamic.school.databinding (layouts tagged layout/<name>_0). */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (getLayoutId(tag.toString()) != layoutId) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    switch (layoutId) {
      case R.layout.add_attendance_fragment:
        return new AddAttendanceFragmentBinding(component, view);
      case R.layout.admin_common_input_fragment:
        return new AdminCommonInputFragmentBinding(component, view);
      case R.layout.admin_fragment_add_message:
        return new AdminFragmentAddMessageBinding(component, view);
      case R.layout.asset_request_list:
        return new AssetRequestBinding(component, view);
      case R.layout.attendance_item:
        return new AttendanceItemBinding(component, view);
      case R.layout.call_log_fragment:
        return new CallLogFragmentBinding(component, view);
      case R.layout.config_dialog:
        return new ConfigDialogBinding(component, view);
      case R.layout.dialog_add_attendance:
        return new DialogAddAttendanceBinding(component, view);
      case R.layout.dialog_check_homework:
        return new DialogCheckHomeworkBinding(component, view);
      case R.layout.dialog_file_choose_option:
        return new DialogFileChooseOptionBinding(component, view);
      case R.layout.dialog_late_attendance:
        return new DialogLateAttendanceBinding(component, view);
      case R.layout.exam_term:
        return new ExamTermBinding(component, view);
      case R.layout.fragment_absentee:
        return new AbsenteeBinding(component, view);
      case R.layout.fragment_chat:
        return new FragmentChatBinding(component, view);
      case R.layout.fragment_edit_student_profile:
        return new FragmentEditStudentProfileBinding(component, view);
      case R.layout.fragment_event_calendar:
        return new FragmentEventCalendarBinding(component, view);
      case R.layout.fragment_exam_details:
        return new FragmentExamDetailsBinding(component, view);
      case R.layout.fragment_exam_questionnaire_summary:
        return new FragmentExamQuestionnaireSummaryBinding(component, view);
      case R.layout.fragment_feedback:
        return new FeedbackBinding(component, view);
      case R.layout.fragment_home:
        return new FragmentHomeBinding(component, view);
      case R.layout.fragment_homework_list:
        return new FragmentHomeworkListBinding(component, view);
      case R.layout.fragment_homework_summary:
        return new FragmentHomeworkSummaryBinding(component, view);
      case R.layout.fragment_leave_request:
        return new LeaveRequestBinding(component, view);
      case R.layout.fragment_login:
        return new LoginBinding(component, view);
      case R.layout.fragment_mark_entry:
        return new FragmentMarkEntryBinding(component, view);
      case R.layout.fragment_my_complaint_list:
        return new FragmentMyComplaintListBinding(component, view);
      case R.layout.fragment_pre_login_home:
        return new FragmentPreLoginHomeBinding(component, view);
      case R.layout.fragment_pre_login_web_view:
        return new FragmentPreLoginWebViewBinding(component, view);
      case R.layout.fragment_questionnaire:
        return new FragmentQuestionnaireBinding(component, view);
      case R.layout.fragment_recycler_view:
        return new FragmentRecyclerViewBinding(component, view);
      case R.layout.fragment_result_dispatch:
        return new FragmentResultDispatchBinding(component, view);
      case R.layout.fragment_result_summary:
        return new FragmentResultSummaryBinding(component, view);
      case R.layout.fragment_sales_register:
        return new FragmentSalesRegisterBinding(component, view);
      case R.layout.fragment_std_past_classes:
        return new StdPastClassesBinding(component, view);
      case R.layout.fragment_student_attendance:
        return new StudentAttendanceBinding(component, view);
      case R.layout.fragment_student_dashboard:
        return new StudentDashboardBinding(component, view);
      case R.layout.fragment_student_homework:
        return new HomeworkBinding(component, view);
      case R.layout.fragment_teacher_dashboard:
        return new FragmentTeacherDashboardBinding(component, view);
      case R.layout.fragment_teacher_mark_obtained:
        return new FragmentTeacherMarkObtainedBinding(component, view);
      case R.layout.fragment_teacher_update_student:
        return new FragmentStudentUpdateBinding(component, view);
      case R.layout.fragment_update_password:
        return new UpdatePasswordBinding(component, view);
      case R.layout.include_fee_details:
        return new FeeDetailsLayoutBinding(component, view);
      case R.layout.item_admin_dashboard_canteen:
        return new CanteenItemBinding(component, view);
      case R.layout.item_admin_dashboard_unfinished_assignment:
        return new UnfinishedAssignmentItemBinding(component, view);
      case R.layout.item_admin_dashboard_unfinished_homework:
        return new UnfinishedHomeworkItemBinding(component, view);
      case R.layout.item_admin_dashboard_upcoming_birthday:
        return new BirthdayItemBinding(component, view);
      case R.layout.item_admin_sales_register:
        return new ItemAdminSalesRegisterBinding(component, view);
      case R.layout.item_admin_stock_ledger:
        return new ItemAdminStockLedgerBinding(component, view);
      case R.layout.item_attachment:
        return new ItemAttachmentBinding(component, view);
      case R.layout.item_calendar_event:
        return new ItemCalendarEventBinding(component, view);
      case R.layout.item_chat_message:
        return new ItemChatMessageBinding(component, view);
      case R.layout.item_chat_messages_wrapper:
        return new ItemChatMessagesWrapperBinding(component, view);
      case R.layout.item_gallery_image:
        return new ItemGalleryImageBinding(component, view);
      case R.layout.item_homeworklist_classwise:
        return new ItemHomeworklistClasswiseBinding(component, view);
      case R.layout.item_image:
        return new ImageBinding(component, view);
      case R.layout.item_image_type_objective_question:
        return new ItemImageTypeObjectiveQuestionBinding(component, view);
      case R.layout.item_ledger:
        return new LedgerBinding(component, view);
      case R.layout.item_mcq:
        return new ItemMcqBinding(component, view);
      case R.layout.item_msg_chat:
        return new ItemMsgChatBinding(component, view);
      case R.layout.item_msg_chathead:
        return new ItemMsgChatheadBinding(component, view);
      case R.layout.item_online_exam_question:
        return new ItemOnlineExamQuestionBinding(component, view);
      case R.layout.item_pre_login_slider:
        return new PreLoginSliderBinding(component, view);
      case R.layout.item_result_dispatch:
        return new ItemResultDispatchBinding(component, view);
      case R.layout.item_staff_hierarchy:
        return new StaffHierarchyBinding(component, view);
      case R.layout.item_std_remarks:
        return new ItemStdRemarksBinding(component, view);
      case R.layout.item_student_dashboard_upcoming_class:
        return new UpcomingClassItemBinding(component, view);
      case R.layout.item_student_marks:
        return new ItemStudentMarksBinding(component, view);
      case R.layout.item_teacher_home_category:
        return new ItemTeacherHomeCategoryBinding(component, view);
      case R.layout.item_upcoming_event:
        return new ItemUpcomingEventBinding(component, view);
      case R.layout.layout_action_buttons:
        return new LayoutActionButtonsBinding(component, view);
      case R.layout.layout_app_button:
        return new AppButtonLayoutBinding(component, view);
      case R.layout.layout_class_section:
        return new LayoutClassSectionBinding(component, view);
      case R.layout.layout_event_details_bottomsheet:
        return new EventDetailsBottomsheetBinding(component, view);
      case R.layout.layout_exam_summary:
        return new LayoutExamSummaryBinding(component, view);
      case R.layout.layout_spinner_three:
        return new SpinnerThreeLayoutBinding(component, view);
      case R.layout.layout_subjective_answer:
        return new LayoutSubjectiveAnswerBinding(component, view);
      case R.layout.layout_teacher_dashboard_header:
        return new LayoutTeacherDashboardHeaderBinding(component, view);
      case R.layout.layout_vp_student_address:
        return new AddressInfoLayoutBinding(component, view);
      case R.layout.layout_vp_student_bus_route:
        return new BusRouteLayoutBinding(component, view);
      case R.layout.layout_vp_student_parents_info:
        return new ParentsInfoLayoutBinding(component, view);
      case R.layout.layout_vp_student_personal_info:
        return new PersonalInfoLayoutBinding(component, view);
      case R.layout.leave_request_list:
        return new LeaveRequestBinding2(component, view);
      case R.layout.marks_entry_page:
        return new MarksEntryBinding(component, view);
      case R.layout.notice_detail:
        return new NoticeDetailBinding(component, view);
      case R.layout.student_list_fragment:
        return new StudentListFragmentBinding(component, view);
      case R.layout.student_profile_fragment:
        return new StudentProfileBinding2(component, view);
      case R.layout.student_remarks_list_fragment:
        return new RemarksListBinding(component, view);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    switch (tag) {
      case "layout/add_attendance_fragment_0":
        return R.layout.add_attendance_fragment;
      case "layout/admin_common_input_fragment_0":
        return R.layout.admin_common_input_fragment;
      case "layout/admin_fragment_add_message_0":
        return R.layout.admin_fragment_add_message;
      case "layout/asset_request_list_0":
        return R.layout.asset_request_list;
      case "layout/attendance_item_0":
        return R.layout.attendance_item;
      case "layout/call_log_fragment_0":
        return R.layout.call_log_fragment;
      case "layout/config_dialog_0":
        return R.layout.config_dialog;
      case "layout/dialog_add_attendance_0":
        return R.layout.dialog_add_attendance;
      case "layout/dialog_check_homework_0":
        return R.layout.dialog_check_homework;
      case "layout/dialog_file_choose_option_0":
        return R.layout.dialog_file_choose_option;
      case "layout/dialog_late_attendance_0":
        return R.layout.dialog_late_attendance;
      case "layout/exam_term_0":
        return R.layout.exam_term;
      case "layout/fragment_absentee_0":
        return R.layout.fragment_absentee;
      case "layout/fragment_chat_0":
        return R.layout.fragment_chat;
      case "layout/fragment_edit_student_profile_0":
        return R.layout.fragment_edit_student_profile;
      case "layout/fragment_event_calendar_0":
        return R.layout.fragment_event_calendar;
      case "layout/fragment_exam_details_0":
        return R.layout.fragment_exam_details;
      case "layout/fragment_exam_questionnaire_summary_0":
        return R.layout.fragment_exam_questionnaire_summary;
      case "layout/fragment_feedback_0":
        return R.layout.fragment_feedback;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/fragment_homework_list_0":
        return R.layout.fragment_homework_list;
      case "layout/fragment_homework_summary_0":
        return R.layout.fragment_homework_summary;
      case "layout/fragment_leave_request_0":
        return R.layout.fragment_leave_request;
      case "layout/fragment_login_0":
        return R.layout.fragment_login;
      case "layout/fragment_mark_entry_0":
        return R.layout.fragment_mark_entry;
      case "layout/fragment_my_complaint_list_0":
        return R.layout.fragment_my_complaint_list;
      case "layout/fragment_pre_login_home_0":
        return R.layout.fragment_pre_login_home;
      case "layout/fragment_pre_login_web_view_0":
        return R.layout.fragment_pre_login_web_view;
      case "layout/fragment_questionnaire_0":
        return R.layout.fragment_questionnaire;
      case "layout/fragment_recycler_view_0":
        return R.layout.fragment_recycler_view;
      case "layout/fragment_result_dispatch_0":
        return R.layout.fragment_result_dispatch;
      case "layout/fragment_result_summary_0":
        return R.layout.fragment_result_summary;
      case "layout/fragment_sales_register_0":
        return R.layout.fragment_sales_register;
      case "layout/fragment_std_past_classes_0":
        return R.layout.fragment_std_past_classes;
      case "layout/fragment_student_attendance_0":
        return R.layout.fragment_student_attendance;
      case "layout/fragment_student_dashboard_0":
        return R.layout.fragment_student_dashboard;
      case "layout/fragment_student_homework_0":
        return R.layout.fragment_student_homework;
      case "layout/fragment_teacher_dashboard_0":
        return R.layout.fragment_teacher_dashboard;
      case "layout/fragment_teacher_mark_obtained_0":
        return R.layout.fragment_teacher_mark_obtained;
      case "layout/fragment_teacher_update_student_0":
        return R.layout.fragment_teacher_update_student;
      case "layout/fragment_update_password_0":
        return R.layout.fragment_update_password;
      case "layout/include_fee_details_0":
        return R.layout.include_fee_details;
      case "layout/item_admin_dashboard_canteen_0":
        return R.layout.item_admin_dashboard_canteen;
      case "layout/item_admin_dashboard_unfinished_assignment_0":
        return R.layout.item_admin_dashboard_unfinished_assignment;
      case "layout/item_admin_dashboard_unfinished_homework_0":
        return R.layout.item_admin_dashboard_unfinished_homework;
      case "layout/item_admin_dashboard_upcoming_birthday_0":
        return R.layout.item_admin_dashboard_upcoming_birthday;
      case "layout/item_admin_sales_register_0":
        return R.layout.item_admin_sales_register;
      case "layout/item_admin_stock_ledger_0":
        return R.layout.item_admin_stock_ledger;
      case "layout/item_attachment_0":
        return R.layout.item_attachment;
      case "layout/item_calendar_event_0":
        return R.layout.item_calendar_event;
      case "layout/item_chat_message_0":
        return R.layout.item_chat_message;
      case "layout/item_chat_messages_wrapper_0":
        return R.layout.item_chat_messages_wrapper;
      case "layout/item_gallery_image_0":
        return R.layout.item_gallery_image;
      case "layout/item_homeworklist_classwise_0":
        return R.layout.item_homeworklist_classwise;
      case "layout/item_image_0":
        return R.layout.item_image;
      case "layout/item_image_type_objective_question_0":
        return R.layout.item_image_type_objective_question;
      case "layout/item_ledger_0":
        return R.layout.item_ledger;
      case "layout/item_mcq_0":
        return R.layout.item_mcq;
      case "layout/item_msg_chat_0":
        return R.layout.item_msg_chat;
      case "layout/item_msg_chathead_0":
        return R.layout.item_msg_chathead;
      case "layout/item_online_exam_question_0":
        return R.layout.item_online_exam_question;
      case "layout/item_pre_login_slider_0":
        return R.layout.item_pre_login_slider;
      case "layout/item_result_dispatch_0":
        return R.layout.item_result_dispatch;
      case "layout/item_staff_hierarchy_0":
        return R.layout.item_staff_hierarchy;
      case "layout/item_std_remarks_0":
        return R.layout.item_std_remarks;
      case "layout/item_student_dashboard_upcoming_class_0":
        return R.layout.item_student_dashboard_upcoming_class;
      case "layout/item_student_marks_0":
        return R.layout.item_student_marks;
      case "layout/item_teacher_home_category_0":
        return R.layout.item_teacher_home_category;
      case "layout/item_upcoming_event_0":
        return R.layout.item_upcoming_event;
      case "layout/layout_action_buttons_0":
        return R.layout.layout_action_buttons;
      case "layout/layout_app_button_0":
        return R.layout.layout_app_button;
      case "layout/layout_class_section_0":
        return R.layout.layout_class_section;
      case "layout/layout_event_details_bottomsheet_0":
        return R.layout.layout_event_details_bottomsheet;
      case "layout/layout_exam_summary_0":
        return R.layout.layout_exam_summary;
      case "layout/layout_spinner_three_0":
        return R.layout.layout_spinner_three;
      case "layout/layout_subjective_answer_0":
        return R.layout.layout_subjective_answer;
      case "layout/layout_teacher_dashboard_header_0":
        return R.layout.layout_teacher_dashboard_header;
      case "layout/layout_vp_student_address_0":
        return R.layout.layout_vp_student_address;
      case "layout/layout_vp_student_bus_route_0":
        return R.layout.layout_vp_student_bus_route;
      case "layout/layout_vp_student_parents_info_0":
        return R.layout.layout_vp_student_parents_info;
      case "layout/layout_vp_student_personal_info_0":
        return R.layout.layout_vp_student_personal_info;
      case "layout/leave_request_list_0":
        return R.layout.leave_request_list;
      case "layout/marks_entry_page_0":
        return R.layout.marks_entry_page;
      case "layout/notice_detail_0":
        return R.layout.notice_detail;
      case "layout/student_list_fragment_0":
        return R.layout.student_list_fragment;
      case "layout/student_profile_fragment_0":
        return R.layout.student_profile_fragment;
      case "layout/student_remarks_list_fragment_0":
        return R.layout.student_remarks_list_fragment;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
