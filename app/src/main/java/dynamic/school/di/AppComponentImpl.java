/*
 * Builds one object graph for the app and fills the dependency fields of its screens' view models
 * from it. initialize wires providers in dependency order: first the application, then preference
 * and DbDao, then Gson and logging, then the main network chain of server interceptor, OkHttp
 * client, Retrofit and ApiService, and last a separate payment client with its Khalti and RazorPay
 * Retrofit instances and services. Most providers are wrapped in DoubleCheck, so each value is
 * made on its first get() and then reused by every view model. The inject methods only assign
 * fields, and they read providers only when called, which is after the constructor has returned.
 */
package dynamic.school.di;

import android.app.Application;

import com.google.gson.Gson;

import dynamic.school.data.local.database.DbDao;
import dynamic.school.data.local.sharedpreference.Preference;
import dynamic.school.data.remote.apiService.ApiService;
import dynamic.school.data.remote.apiService.KhaltiApiService;
import dynamic.school.data.remote.apiService.RazorPayApiService;
import dynamic.school.di.module.AppModule;
import dynamic.school.di.module.DataProviderFactory;
import dynamic.school.di.module.DatabaseModule;
import dynamic.school.di.module.ModuleProviderFactory;
import dynamic.school.di.module.NetworkModule;
import dynamic.school.di.module.NetworkProviderFactory;
import dynamic.school.di.module.PreferenceModule;
import dynamic.school.di.module.RetrofitClientFactory;
import dynamic.school.di.module.RetrofitServiceFactory;
import dynamic.school.di.module.ServerInterceptor;
import dynamic.school.di.module.ServiceModule;
import dynamic.school.ui.admin.analysis.StudentAnalysisViewModel;
import dynamic.school.ui.admin.attendance.staff.StaffAttendanceViewModel;
import dynamic.school.ui.admin.attendance.student.StudentAttendanceViewModel;
import dynamic.school.ui.admin.examreporttopper.ExamReportTopperViewModel;
import dynamic.school.ui.common.leaveapprove.LeaveApproveViewModel;
import dynamic.school.ui.student.studentprofile.StudentProfileViewModel;
import dynamic.school.ui.teacher.absent.AbsentViewModel;
import dynamic.school.ui.teacher.attendance.addattendance.AttendanceViewModel;
import dynamic.school.ui.teacher.homeworkandassignment.HomeWorkViewModel;
import dynamic.school.ui.teacher.studentlist.StudentListViewModel;
import dynamic.school.ui.teacher.timetable.examtimetable.ExamTimetableViewModel;
import dynamic.school.ui.admin.feecollection.FeeCollectionViewModel;
import dynamic.school.ui.admin.staffleave.StaffLeaveViewModel;
import dynamic.school.ui.common.eventcalendar.EventCalendarViewModel;
import dynamic.school.ui.common.login.LoginViewModel;
import dynamic.school.ui.common.myleave.MyLeaveViewModel;
import dynamic.school.ui.prelogin.PreLoginDataSources;
import dynamic.school.ui.prelogin.PreLoginViewModel;
import dynamic.school.ui.student.onlineexam.OnlineExamViewModel;
import dynamic.school.ui.student.stdonlineclass.StudentOnlineClassViewModel;
import dynamic.school.ui.teacher.attendance.attendancesummary.AttendanceSummaryViewModel;
import dynamic.school.ui.teacher.hrm.monthlylog.MonthlyLogViewModel;
import dynamic.school.ui.teacher.lessonplan.LessonPlanViewModel;
import dynamic.school.ui.teacher.teacherdetails.TeacherDetailsViewModel;
import dynamic.school.ui.teacher.timetable.TimetableViewModel;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  /**
   * Read by the login and pre-login injections; only the login view model keeps the value.
   */
  public Provider<Preference> preferenceProvider;

  /**
   * Holds a DelegateFactory rather than the DoubleCheck itself, so every read goes through the
   * delegate bound at the end of the main network chain; the server interceptor reads it too.
   */
  public Provider<ApiService> apiServiceProvider;

  public Provider<Application> applicationProvider;

  /**
   * Cached, so the Room database behind it is built once, on the first get(), and the same dao is
   * shared by every view model and by each PreLoginDataSources.
   */
  public Provider<DbDao> dbDaoProvider;

  public Provider<Gson> gsonProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing here caches it; each get() goes to the factory, and
   * both the main client and the payment client take it.
   */
  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Also not cached here; only the main OkHttp client is given it, not the payment client.
   */
  public Provider<ServerInterceptor> serverInterceptorProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  /**
   * A second OkHttp client, apart from okHttpClientProvider and built without the server
   * interceptor; both payment Retrofit instances use it.
   */
  public Provider<OkHttpClient> paymentClientProvider;

  public Provider<Retrofit> khaltiRetrofitProvider;

  public Provider<KhaltiApiService> khaltiApiServiceProvider;

  public Provider<Retrofit> razorPayRetrofitProvider;

  public Provider<RazorPayApiService> razorPayApiServiceProvider;

  /**
   * Only builds providers; the DoubleCheck-wrapped ones compute nothing until their first get(),
   * so a database or service object exists only once an inject method or newPreLoginDataSources
   * asks for one.
   */
  public AppComponentImpl(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      ServiceModule serviceModuleParam,
      DatabaseModule dataModuleParam,
      PreferenceModule preferenceModuleParam) {

    initialize(appModuleParam, networkModuleParam, serviceModuleParam, dataModuleParam, preferenceModuleParam);

  }

  /**
   * Factories are held as raw Provider locals and stored in typed fields, so each field's type
   * rests on the factory and selector chosen for it matching that type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
      final ServiceModule serviceModuleParam, final DatabaseModule dataModuleParam,
      final PreferenceModule preferenceModuleParam) {
    // Scoped factories are wrapped in dagger.internal.DoubleCheck unless already wrapped
    Provider applicationFactory = new ModuleProviderFactory(appModuleParam);
    if (!(applicationFactory instanceof dagger.internal.DoubleCheck)) {
      applicationFactory = dagger.internal.DoubleCheck.provider(applicationFactory);
    }
    // Set first because the preference, DbDao, main client and payment client factories all take
    // it.
    this.applicationProvider = applicationFactory;
    Provider preferenceFactory = new DataProviderFactory(preferenceModuleParam, applicationFactory);
    if (!(preferenceFactory instanceof dagger.internal.DoubleCheck)) {
      preferenceFactory = dagger.internal.DoubleCheck.provider(preferenceFactory);
    }
    this.preferenceProvider = preferenceFactory;
    // applicationProvider is the same object as applicationFactory, so both data providers share
    // one cached Application.
    Provider dbDaoFactory = new DataProviderFactory(dataModuleParam, applicationProvider);
    if (!(dbDaoFactory instanceof dagger.internal.DoubleCheck)) {
      dbDaoFactory = dagger.internal.DoubleCheck.provider(dbDaoFactory);
    }
    this.dbDaoProvider = dbDaoFactory;
    // Selector 0 of ModuleProviderFactory on the service module; this one cached Gson provider
    // feeds all three Retrofit builds below.
    Provider gsonFactory = new ModuleProviderFactory(serviceModuleParam, 0);
    if (!(gsonFactory instanceof dagger.internal.DoubleCheck)) {
      gsonFactory = dagger.internal.DoubleCheck.provider(gsonFactory);
    }
    this.gsonProvider = gsonFactory;
    this.loggingInterceptorProvider = new ModuleProviderFactory(serviceModuleParam, 1);
    // The API service is bound later, so the client chain can depend on it first
    this.apiServiceProvider = new dagger.internal.DelegateFactory<>();
    // Receives apiServiceProvider while it is still unbound; Dagger's DelegateFactory throws
    // IllegalStateException on get() before setDelegate, so nothing in initialize may resolve it.
    this.serverInterceptorProvider = new NetworkProviderFactory(serviceModuleParam, apiServiceProvider, preferenceProvider, 4);
    // Closes a dependency cycle: ApiService needs Retrofit, Retrofit needs this client, the client
    // needs the server interceptor, and the interceptor needs ApiService; the delegate is what
    // lets this client be built before the service exists.
    Provider clientFactory = new RetrofitClientFactory(serviceModuleParam, loggingInterceptorProvider, serverInterceptorProvider, applicationProvider);
    if (!(clientFactory instanceof dagger.internal.DoubleCheck)) {
      clientFactory = dagger.internal.DoubleCheck.provider(clientFactory);
    }
    this.okHttpClientProvider = clientFactory;
    Provider retrofitFactory = new NetworkProviderFactory(serviceModuleParam, gsonProvider, clientFactory, 3);
    if (!(retrofitFactory instanceof dagger.internal.DoubleCheck)) {
      retrofitFactory = dagger.internal.DoubleCheck.provider(retrofitFactory);
    }
    // The field and the ApiService factory below hold the same cached Retrofit, built from Gson
    // and the main client with selector 3.
    this.retrofitProvider = retrofitFactory;
    // Selector 2 is neither 0 nor 1, so RetrofitServiceFactory takes its default branch and calls
    // create(ApiService.class) on the main Retrofit.
    Provider apiServiceFactory = new RetrofitServiceFactory(networkModuleParam, retrofitFactory, 2);
    if (!(apiServiceFactory instanceof dagger.internal.DoubleCheck)) {
      apiServiceFactory = dagger.internal.DoubleCheck.provider(apiServiceFactory);
    }
    // The delegate can be bound only once: if it is already set, binding again throws
    // IllegalStateException. Inject methods read apiServiceProvider only after the constructor has
    // returned, by which point it is set.
    dagger.internal.DelegateFactory.setDelegate(apiServiceProvider, apiServiceFactory);
    // Selector 0, given only the logging interceptor and the application; with no server
    // interceptor it does not depend on ApiService and needs no delegate.
    Provider paymentClientFactory = new NetworkProviderFactory(serviceModuleParam, loggingInterceptorProvider, applicationProvider, 0);
    if (!(paymentClientFactory instanceof dagger.internal.DoubleCheck)) {
      paymentClientFactory = dagger.internal.DoubleCheck.provider(paymentClientFactory);
    }
    this.paymentClientProvider = paymentClientFactory;
    // The Khalti and RazorPay Retrofit instances share one payment client. The RazorPay one reads
    // it through paymentClientProvider, which holds the same object as paymentClientFactory.
    Provider khaltiRetrofitFactory = new NetworkProviderFactory(serviceModuleParam, gsonProvider, paymentClientFactory, 1);
    if (!(khaltiRetrofitFactory instanceof dagger.internal.DoubleCheck)) {
      khaltiRetrofitFactory = dagger.internal.DoubleCheck.provider(khaltiRetrofitFactory);
    }
    this.khaltiRetrofitProvider = khaltiRetrofitFactory;
    // Selector 0 makes RetrofitServiceFactory call create(KhaltiApiService.class) on the Khalti
    // Retrofit.
    Provider khaltiFactory = new RetrofitServiceFactory(networkModuleParam, khaltiRetrofitFactory, 0);
    if (!(khaltiFactory instanceof dagger.internal.DoubleCheck)) {
      khaltiFactory = dagger.internal.DoubleCheck.provider(khaltiFactory);
    }
    this.khaltiApiServiceProvider = khaltiFactory;
    // Selector 2 builds the RazorPay Retrofit from the same Gson and payment client as the Khalti
    // one, yet it is a separately cached instance.
    Provider razorPayRetrofitFactory = new NetworkProviderFactory(serviceModuleParam, gsonProvider, paymentClientProvider, 2);
    if (!(razorPayRetrofitFactory instanceof dagger.internal.DoubleCheck)) {
      razorPayRetrofitFactory = dagger.internal.DoubleCheck.provider(razorPayRetrofitFactory);
    }
    this.razorPayRetrofitProvider = razorPayRetrofitFactory;
    // Selector 1 makes RetrofitServiceFactory call create(RazorPayApiService.class); each payment
    // service is cached on its own Retrofit.
    Provider razorPayFactory = new RetrofitServiceFactory(networkModuleParam, razorPayRetrofitFactory, 1);
    if (!(razorPayFactory instanceof dagger.internal.DoubleCheck)) {
      razorPayFactory = dagger.internal.DoubleCheck.provider(razorPayFactory);
    }
    this.razorPayApiServiceProvider = razorPayFactory;
  }

  /**
   * Each public inject method hands its view model to a private helper and drops the returned
   * instance; the helpers assign public fields, so the object passed in is changed in place.
   */
  @Override
  public void injectAnalysis(StudentAnalysisViewModel studentAnalysisViewModel) {
    injectStudentAnalysisViewModel(studentAnalysisViewModel);
  }

  @Override
  public void injectStaffAttendance(StaffAttendanceViewModel staffAttendanceViewModel) {
    injectStaffAttendanceViewModel(staffAttendanceViewModel);
  }

  @Override
  public void injectStudentAttendance(StudentAttendanceViewModel studentAttendanceViewModel) {
    injectStudentAttendanceViewModel(studentAttendanceViewModel);
  }

  @Override
  public void injectExamReportTopper(ExamReportTopperViewModel examReportTopperViewModel) {
    injectExamReportTopperViewModel(examReportTopperViewModel);
  }

  @Override
  public void injectFeeCollection(FeeCollectionViewModel feeCollectionViewModel) {
    injectFeeCollectionViewModel(feeCollectionViewModel);
  }

  @Override
  public void injectStaffLeave(StaffLeaveViewModel staffLeaveViewModel) {
    injectStaffLeaveViewModel(staffLeaveViewModel);
  }

  @Override
  public void injectEventCalendar(EventCalendarViewModel eventCalendarViewModel) {
    injectEventCalendarViewModel(eventCalendarViewModel);
  }

  @Override
  public void injectLeaveApprove(LeaveApproveViewModel leaveApproveViewModel) {
    injectLeaveApproveViewModel(leaveApproveViewModel);
  }

  @Override
  public void injectLogin(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  @Override
  public void injectMyLeave(MyLeaveViewModel myLeaveViewModel) {
    injectMyLeaveViewModel(myLeaveViewModel);
  }

  @Override
  public void injectPrelogin(PreLoginViewModel preLoginViewModel) {
    injectPreLoginViewModel(preLoginViewModel);
  }

  @Override
  public void injectOnlineExam(OnlineExamViewModel onlineExamViewModel) {
    injectOnlineExamViewModel(onlineExamViewModel);
  }

  @Override
  public void injectStudentOnlineClass(
      StudentOnlineClassViewModel studentOnlineClassViewModel) {
    injectStudentOnlineClassViewModel(studentOnlineClassViewModel);
  }

  @Override
  public void injectStudentProfile(StudentProfileViewModel studentProfileViewModel) {
    injectStudentProfileViewModel(studentProfileViewModel);
  }

  @Override
  public void injectNotifications(dynamic.school.ui.student.notifications.NotificationsViewModel notificationsViewModel) {
    // The only injection done inline rather than through a helper; it sets the api service alone.
    notificationsViewModel.apiService = apiServiceProvider.get();
  }

  @Override
  public void injectAbsent(AbsentViewModel absentViewModel) {
    injectAbsentViewModel(absentViewModel);
  }

  @Override
  public void injectAddAttendance(AttendanceViewModel attendanceViewModel) {
    injectAttendanceViewModel(attendanceViewModel);
  }

  @Override
  public void injectAttendanceSummary(AttendanceSummaryViewModel attendanceSummaryViewModel) {
    injectAttendanceSummaryViewModel(attendanceSummaryViewModel);
  }

  @Override
  public void injectHomeworkAndAssignment(
      HomeWorkViewModel homeWorkViewModel) {
    injectHomeWorkViewModel(homeWorkViewModel);
  }

  @Override
  public void injectMonthlyLog(MonthlyLogViewModel monthlyLogViewModel) {
    injectMonthlyLogViewModel(monthlyLogViewModel);
  }

  @Override
  public void injectLessonPlan(LessonPlanViewModel lessonPlanViewModel) {
    injectLessonPlanViewModel(lessonPlanViewModel);
  }

  @Override
  public void injectStudentList(StudentListViewModel studentListViewModel) {
    injectStudentListViewModel(studentListViewModel);
  }

  @Override
  public void injectTeacherDetails(TeacherDetailsViewModel teacherDetailsViewModel) {
    injectTeacherDetailsViewModel(teacherDetailsViewModel);
  }

  @Override
  public void injectTimetable(TimetableViewModel timetableViewModel) {
    injectTimetableViewModel(timetableViewModel);
  }

  @Override
  public void injectExamTimetable(ExamTimetableViewModel examTimetableViewModel) {
    injectExamTimetableViewModel(examTimetableViewModel);
  }

  private StudentAnalysisViewModel injectStudentAnalysisViewModel(
      StudentAnalysisViewModel instance) {
    // The first apiServiceProvider.get() in the app builds the main client, Retrofit and
    // ApiService in turn and caches each; later calls return the same service.
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  private StaffAttendanceViewModel injectStaffAttendanceViewModel(
      StaffAttendanceViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    // The first dbDaoProvider.get() opens the Room database through DataProviderFactory; later
    // view models get the same dao.
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private StudentAttendanceViewModel injectStudentAttendanceViewModel(
      StudentAttendanceViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private ExamReportTopperViewModel injectExamReportTopperViewModel(
      ExamReportTopperViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private FeeCollectionViewModel injectFeeCollectionViewModel(
      FeeCollectionViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private StaffLeaveViewModel injectStaffLeaveViewModel(StaffLeaveViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private EventCalendarViewModel injectEventCalendarViewModel(EventCalendarViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private LeaveApproveViewModel injectLeaveApproveViewModel(LeaveApproveViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    // LoginViewModel is the only view model here that keeps a Preference.
    instance.preference = preferenceProvider.get();
    return instance;
  }

  private MyLeaveViewModel injectMyLeaveViewModel(MyLeaveViewModel instance) {
    // Gets no dao, unlike the staff leave and leave approve view models.
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  /**
   * PreLoginViewModel draws on all three shared providers, plus its pre-login data sources.
   */
  private PreLoginViewModel injectPreLoginViewModel(PreLoginViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    // The preference is resolved but not injected here
    preferenceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    // New pre-login data sources are built on every injection, while their api service and dao come from
    // the shared providers.
    instance.dataSources = newPreLoginDataSources();
    return instance;
  }

  /**
   * Builds a new PreLoginDataSources on every call from the current api service and dao providers.
   */
  public final PreLoginDataSources newPreLoginDataSources() {
    // Each call makes a new PreLoginDataSources, yet the api service and dao it holds are the
    // single cached instances, so an injected PreLoginViewModel holds the same objects in its own
    // fields and in its data sources.
    return new PreLoginDataSources(apiServiceProvider.get(), dbDaoProvider.get());
  }

  private OnlineExamViewModel injectOnlineExamViewModel(OnlineExamViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  private StudentOnlineClassViewModel injectStudentOnlineClassViewModel(
      StudentOnlineClassViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  private StudentProfileViewModel injectStudentProfileViewModel(
      StudentProfileViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  /**
   * Like the analysis, my leave, online exam, online class, teacher details and notifications
   * injections, this one sets the api service but no dao.
   */
  private AbsentViewModel injectAbsentViewModel(AbsentViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  private AttendanceViewModel injectAttendanceViewModel(AttendanceViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private AttendanceSummaryViewModel injectAttendanceSummaryViewModel(
      AttendanceSummaryViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private HomeWorkViewModel injectHomeWorkViewModel(HomeWorkViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private MonthlyLogViewModel injectMonthlyLogViewModel(MonthlyLogViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private LessonPlanViewModel injectLessonPlanViewModel(LessonPlanViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private StudentListViewModel injectStudentListViewModel(StudentListViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  private TeacherDetailsViewModel injectTeacherDetailsViewModel(
      TeacherDetailsViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    return instance;
  }

  private TimetableViewModel injectTimetableViewModel(TimetableViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }

  /**
   * Fields are plain assignments with no checks here, so a view model's apiService and dbDao keep
   * whatever they held until its inject method runs.
   */
  private ExamTimetableViewModel injectExamTimetableViewModel(
      ExamTimetableViewModel instance) {
    instance.apiService = apiServiceProvider.get();
    instance.dbDao = dbDaoProvider.get();
    return instance;
  }
}
