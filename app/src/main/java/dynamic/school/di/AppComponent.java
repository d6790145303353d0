/*
 * Declares the injection entry points for the app's ViewModels, one method per ViewModel class,
 * ordered by screen area: admin, common, pre-login, student, then teacher. Each method takes an
 * already created ViewModel and fills its injected fields, so a ViewModel can rely on those fields
 * only after its inject call has run. The interface holds no state and fixes no order between the
 * methods. MainViewModel and SalesRegisterFragment have no method here; they cast
 * MyApp.diComponent to AppComponentImpl and read its providers directly.
 */
package dynamic.school.di;

import dynamic.school.ui.admin.analysis.StudentAnalysisViewModel;
import dynamic.school.ui.admin.attendance.staff.StaffAttendanceViewModel;
import dynamic.school.ui.admin.attendance.student.StudentAttendanceViewModel;
import dynamic.school.ui.admin.examreporttopper.ExamReportTopperViewModel;
import dynamic.school.ui.admin.feecollection.FeeCollectionViewModel;
import dynamic.school.ui.admin.staffleave.StaffLeaveViewModel;
import dynamic.school.ui.common.eventcalendar.EventCalendarViewModel;
import dynamic.school.ui.common.leaveapprove.LeaveApproveViewModel;
import dynamic.school.ui.common.login.LoginViewModel;
import dynamic.school.ui.common.myleave.MyLeaveViewModel;
import dynamic.school.ui.prelogin.PreLoginViewModel;
import dynamic.school.ui.student.onlineexam.OnlineExamViewModel;
import dynamic.school.ui.student.stdonlineclass.StudentOnlineClassViewModel;
import dynamic.school.ui.student.studentprofile.StudentProfileViewModel;
import dynamic.school.ui.teacher.absent.AbsentViewModel;
import dynamic.school.ui.teacher.attendance.addattendance.AttendanceViewModel;
import dynamic.school.ui.teacher.attendance.attendancesummary.AttendanceSummaryViewModel;
import dynamic.school.ui.teacher.homeworkandassignment.HomeWorkViewModel;
import dynamic.school.ui.teacher.hrm.monthlylog.MonthlyLogViewModel;
import dynamic.school.ui.teacher.lessonplan.LessonPlanViewModel;
import dynamic.school.ui.teacher.studentlist.StudentListViewModel;
import dynamic.school.ui.teacher.teacherdetails.TeacherDetailsViewModel;
import dynamic.school.ui.teacher.timetable.TimetableViewModel;
import dynamic.school.ui.teacher.timetable.examtimetable.ExamTimetableViewModel;

/** Fills the injected fields of the app's ViewModels. */
public interface AppComponent {
  /**
   * Admin screens start here; a method name can be shorter than its class, e.g. injectAnalysis
   * takes StudentAnalysisViewModel.
   */
  void injectAnalysis(StudentAnalysisViewModel studentAnalysisViewModel);

  void injectStaffAttendance(StaffAttendanceViewModel staffAttendanceViewModel);

  void injectStudentAttendance(StudentAttendanceViewModel studentAttendanceViewModel);

  void injectExamReportTopper(ExamReportTopperViewModel examReportTopperViewModel);

  void injectFeeCollection(FeeCollectionViewModel feeCollectionViewModel);

  void injectStaffLeave(StaffLeaveViewModel staffLeaveViewModel);

  /**
   * Classes from the ui.common package, then the single pre-login one.
   */
  void injectEventCalendar(EventCalendarViewModel eventCalendarViewModel);

  void injectLeaveApprove(LeaveApproveViewModel leaveApproveViewModel);

  void injectLogin(LoginViewModel loginViewModel);

  void injectMyLeave(MyLeaveViewModel myLeaveViewModel);

  void injectPrelogin(PreLoginViewModel preLoginViewModel);

  /**
   * Student screens; the notifications ViewModel below is named by its full package path because
   * it is not among the imports.
   */
  void injectOnlineExam(OnlineExamViewModel onlineExamViewModel);

  void injectStudentOnlineClass(StudentOnlineClassViewModel studentOnlineClassViewModel);

  void injectStudentProfile(StudentProfileViewModel studentProfileViewModel);

  void injectNotifications(dynamic.school.ui.student.notifications.NotificationsViewModel notificationsViewModel);

  /**
   * Teacher screens; here too a name may differ from its class, e.g. injectAddAttendance takes the
   * addattendance package's AttendanceViewModel and injectHomeworkAndAssignment takes
   * HomeWorkViewModel.
   */
  void injectAbsent(AbsentViewModel absentViewModel);

  void injectAddAttendance(AttendanceViewModel attendanceViewModel);

  void injectAttendanceSummary(AttendanceSummaryViewModel attendanceSummaryViewModel);

  void injectHomeworkAndAssignment(HomeWorkViewModel homeWorkViewModel);

  void injectMonthlyLog(MonthlyLogViewModel monthlyLogViewModel);

  void injectLessonPlan(LessonPlanViewModel lessonPlanViewModel);

  void injectStudentList(StudentListViewModel studentListViewModel);

  void injectTeacherDetails(TeacherDetailsViewModel teacherDetailsViewModel);

  void injectTimetable(TimetableViewModel timetableViewModel);

  void injectExamTimetable(ExamTimetableViewModel examTimetableViewModel);
}
