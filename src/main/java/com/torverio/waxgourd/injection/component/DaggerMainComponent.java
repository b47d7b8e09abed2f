/*
 * Builds and fills in the app's screens, that is, the activities, fragments, presenters and
 * adapters, together with the data services behind them. It implements MainComponent using
 * Dagger's injector helpers and plain constructor calls. A Builder takes a required
 * ActivityComponent and an optional DataServiceModule, and the component keeps both for its whole
 * life. Each public inject overload hands its argument to a private injectX method. That method
 * first sets the base-class fields (context, lifecycle provider, presenter), then the subclass
 * fields, and gets each dependency from a getX helper. Nothing is cached: every getX call builds a
 * new object graph. The context and lifecycle provider are asked of activityComponent again on
 * each use, and a null from either aborts the injection with a NullPointerException.
 */
package com.torverio.waxgourd.injection.component;

import com.torverio.baselibrary.injection.component.ActivityComponent;
import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.db.repository.CategoryDBRepository;
import com.torverio.waxgourd.data.db.repository.FavouriteDBRepository;
import com.torverio.waxgourd.data.db.repository.HistoryDBRepository;
import com.torverio.waxgourd.data.db.repository.TvUserDBRepository;
import com.torverio.waxgourd.data.db.repository.WeatherDBRepository;
import com.torverio.waxgourd.data.net.repository.ADApiRepository;
import com.torverio.waxgourd.data.net.repository.SysApiRepository;
import com.torverio.waxgourd.data.net.repository.UserApiRepository;
import com.torverio.waxgourd.data.net.repository.VodApiRepository;
import com.torverio.waxgourd.data.service.AdvertApiService;
import com.torverio.waxgourd.data.service.LocalDBService;
import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.UserService;
import com.torverio.waxgourd.data.service.VodApiService;
import com.torverio.waxgourd.data.service.impl.AdvertApiServiceImpl;
import com.torverio.waxgourd.data.service.impl.AdvertApiServiceImpl_Factory;
import com.torverio.waxgourd.data.service.impl.AdvertApiServiceImpl_MembersInjector;
import com.torverio.waxgourd.data.service.impl.LocalDBServiceImpl;
import com.torverio.waxgourd.data.service.impl.LocalDBServiceImpl_Factory;
import com.torverio.waxgourd.data.service.impl.LocalDBServiceImpl_MembersInjector;
import com.torverio.waxgourd.data.service.impl.SysApiServiceImpl;
import com.torverio.waxgourd.data.service.impl.SysApiServiceImpl_Factory;
import com.torverio.waxgourd.data.service.impl.SysApiServiceImpl_MembersInjector;
import com.torverio.waxgourd.data.service.impl.UserServiceImpl;
import com.torverio.waxgourd.data.service.impl.UserServiceImpl_Factory;
import com.torverio.waxgourd.data.service.impl.UserServiceImpl_MembersInjector;
import com.torverio.waxgourd.data.service.impl.VodApiServiceImpl;
import com.torverio.waxgourd.data.service.impl.VodApiServiceImpl_Factory;
import com.torverio.waxgourd.data.service.impl.VodApiServiceImpl_MembersInjector;
import com.torverio.waxgourd.injection.module.DataServiceModule;
import com.torverio.waxgourd.injection.module.DataServiceModule_ProvidesADApiServiceFactory;
import com.torverio.waxgourd.injection.module.DataServiceModule_ProvidesLocalDBServiceFactory;
import com.torverio.waxgourd.injection.module.DataServiceModule_ProvidesSysApiServiceFactory;
import com.torverio.waxgourd.injection.module.DataServiceModule_ProvidesUserApiServiceFactory;
import com.torverio.waxgourd.injection.module.DataServiceModule_ProvidesVodApiServiceFactory;
import com.torverio.waxgourd.ui.activity.DownloadTipActivity;
import com.torverio.waxgourd.ui.activity.HistoryManageActivity;
import com.torverio.waxgourd.ui.activity.LoginActivity;
import com.torverio.waxgourd.ui.activity.MainActivity;
import com.torverio.waxgourd.ui.activity.MainActivity_MembersInjector;
import com.torverio.waxgourd.ui.activity.MineActivity;
import com.torverio.waxgourd.ui.activity.MineActivity_MembersInjector;
import com.torverio.waxgourd.ui.activity.ReportProblemsActivity;
import com.torverio.waxgourd.ui.activity.ReportProblemsActivity_MembersInjector;
import com.torverio.waxgourd.ui.activity.SearchActivity;
import com.torverio.waxgourd.ui.activity.SearchActivity_MembersInjector;
import com.torverio.waxgourd.ui.activity.SplashActivity;
import com.torverio.waxgourd.ui.activity.UpgradeActivity;
import com.torverio.waxgourd.ui.activity.UpgradeActivity_MembersInjector;
import com.torverio.waxgourd.ui.activity.VodDetailActivity;
import com.torverio.waxgourd.ui.activity.VodDetailActivity_MembersInjector;
import com.torverio.waxgourd.ui.activity.VodFilterActivity;
import com.torverio.waxgourd.ui.activity.VodFilterActivity_MembersInjector;
import com.torverio.waxgourd.ui.adapter.KeyBoardAdapter;
import com.torverio.waxgourd.ui.adapter.ProblemTypeAdapter;
import com.torverio.waxgourd.ui.adapter.SearchRecommendItemAdapter;
import com.torverio.waxgourd.ui.adapter.VodItemAdapter;
import com.torverio.waxgourd.ui.adapter.VodSimplePagedAdapter;
import com.torverio.waxgourd.ui.fragment.CategoryFragment;
import com.torverio.waxgourd.ui.fragment.CategoryFragment_Factory;
import com.torverio.waxgourd.ui.fragment.MineFavFragment;
import com.torverio.waxgourd.ui.fragment.MineFavFragment_Factory;
import com.torverio.waxgourd.ui.fragment.MineHelpCenterFragment;
import com.torverio.waxgourd.ui.fragment.MineHistoryFragment;
import com.torverio.waxgourd.ui.fragment.MineHistoryFragment_Factory;
import com.torverio.waxgourd.ui.fragment.RankFragment;
import com.torverio.waxgourd.ui.fragment.RankFragment_Factory;
import com.torverio.waxgourd.ui.fragment.RecommendFragment;
import com.torverio.waxgourd.ui.fragment.RecommendFragment_Factory;
import com.torverio.waxgourd.ui.fragment.SearchByLetterFragment;
import com.torverio.waxgourd.ui.fragment.SearchByLetterFragment_Factory;
import com.torverio.waxgourd.ui.fragment.SearchByLetterFragment_MembersInjector;
import com.torverio.waxgourd.ui.fragment.SearchRecommendFragment;
import com.torverio.waxgourd.ui.fragment.SearchRecommendFragment_Factory;
import com.torverio.waxgourd.ui.fragment.SearchRecommendFragment_MembersInjector;
import com.torverio.waxgourd.ui.fragment.SettingFragment;
import com.torverio.waxgourd.ui.fragment.SettingFragment_Factory;
import com.torverio.waxgourd.ui.fragment.VersionNewFragment;
import com.torverio.waxgourd.ui.fragment.VersionUpgradingFragment;
import com.torverio.waxgourd.ui.fragment.VersionUpgradingFragment_Factory;
import com.torverio.waxgourd.ui.presenter.CategoryPresenter;
import com.torverio.waxgourd.ui.presenter.CategoryPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.CategoryPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.DetailPresenter;
import com.torverio.waxgourd.ui.presenter.DetailPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.DetailPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.DownloadTipPresenter;
import com.torverio.waxgourd.ui.presenter.DownloadTipPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.DownloadTipPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.HistoryManagePresenter;
import com.torverio.waxgourd.ui.presenter.HistoryManagePresenter_Factory;
import com.torverio.waxgourd.ui.presenter.HistoryManagePresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.LoginPresenter;
import com.torverio.waxgourd.ui.presenter.LoginPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.LoginPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MainPresenter;
import com.torverio.waxgourd.ui.presenter.MainPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.MainPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MainRecommendPresenter;
import com.torverio.waxgourd.ui.presenter.MainRecommendPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.MainRecommendPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MineFavPresenter;
import com.torverio.waxgourd.ui.presenter.MineFavPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.MineFavPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MineHistoryPresenter;
import com.torverio.waxgourd.ui.presenter.MineHistoryPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.MineHistoryPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MinePresenter;
import com.torverio.waxgourd.ui.presenter.MinePresenter_Factory;
import com.torverio.waxgourd.ui.presenter.RankPresenter;
import com.torverio.waxgourd.ui.presenter.RankPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.RankPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.ReportProblemsPresenter;
import com.torverio.waxgourd.ui.presenter.ReportProblemsPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.SearchByLetterPresenter;
import com.torverio.waxgourd.ui.presenter.SearchByLetterPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.SearchByLetterPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.SearchPresenter;
import com.torverio.waxgourd.ui.presenter.SearchPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.SearchRecommendPresenter;
import com.torverio.waxgourd.ui.presenter.SearchRecommendPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.SearchRecommendPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.SettingPresenter;
import com.torverio.waxgourd.ui.presenter.SettingPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.SettingPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.SplashPresenter;
import com.torverio.waxgourd.ui.presenter.SplashPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.SplashPresenter_MembersInjector;
import com.torverio.waxgourd.ui.presenter.UpgradePresenter;
import com.torverio.waxgourd.ui.presenter.UpgradePresenter_Factory;
import com.torverio.waxgourd.ui.presenter.VersionUpgradingPresenter;
import com.torverio.waxgourd.ui.presenter.VersionUpgradingPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.VodFilterPresenter;
import com.torverio.waxgourd.ui.presenter.VodFilterPresenter_Factory;
import com.torverio.waxgourd.ui.presenter.VodFilterPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Supplies context() and lifeCycleProvider() to every presenter, fragment and context-needing
   * service. It is queried again on each injection, so whatever it returns at that moment is what
   * gets stored. build refuses to create the component while it is unset.
   */
  private final ActivityComponent activityComponent;

  /**
   * Passed to each DataServiceModule_Provides...Factory call, which turns a freshly built Impl
   * into the service interface handed to presenters. build supplies a default instance when the
   * caller gives none.
   */
  private final DataServiceModule dataServiceModule;

  /**
   * Only Builder.build calls this, after it has checked that activityComponent is set and has
   * defaulted the module. So both fields are non-null for the component's whole life.
   */
  private DaggerMainComponent(DataServiceModule dataServiceModule, ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
    this.dataServiceModule = dataServiceModule;
  }

  /**
   * Typical use is builder().activityComponent(ac).build(), then inject(this) from the screen.
   * dataServiceModule(...) is needed only to replace the default module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the impl through its factory, then injectUserServiceImpl gives it new user API and
   * user DB repositories. No two impls share repositories.
   */
  private UserServiceImpl getUserServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
  }

  /**
   * The module's provides method receives the impl just built, so each call to this helper yields
   * a service backed by new repositories.
   */
  private UserService getUserService() {
    return DataServiceModule_ProvidesUserApiServiceFactory.providesUserApiService(dataServiceModule, getUserServiceImpl());
  }

  /**
   * The impl needs a context, so this call fails with a NullPointerException if
   * activityComponent.context() returns null at that moment.
   */
  private VodApiServiceImpl getVodApiServiceImpl() {
    return injectVodApiServiceImpl(VodApiServiceImpl_Factory.newInstance());
  }

  /**
   * Reached from many presenters. Each call builds a separate VodApiServiceImpl with its own
   * VodApiRepository and CategoryDBRepository.
   */
  private VodApiService getVodApiService() {
    return DataServiceModule_ProvidesVodApiServiceFactory.providesVodApiService(dataServiceModule, getVodApiServiceImpl());
  }

  /**
   * Like the VOD impl, this one reads activityComponent.context() and pairs a SysApiRepository
   * with a WeatherDBRepository.
   */
  private SysApiServiceImpl getSysApiServiceImpl() {
    return injectSysApiServiceImpl(SysApiServiceImpl_Factory.newInstance());
  }

  /**
   * Used by the Splash, Main, Login, DownloadTip and Setting presenters. Each gets its own
   * instance.
   */
  private SysApiService getSysApiService() {
    return DataServiceModule_ProvidesSysApiServiceFactory.providesSysApiService(dataServiceModule, getSysApiServiceImpl());
  }

  /**
   * Needs only an ADApiRepository and no context, so it cannot fail on a null context.
   */
  private AdvertApiServiceImpl getAdvertApiServiceImpl() {
    return injectAdvertApiServiceImpl(AdvertApiServiceImpl_Factory.newInstance());
  }

  /**
   * Reached only through the Splash and Detail presenters.
   */
  private AdvertApiService getAdvertApiService() {
    return DataServiceModule_ProvidesADApiServiceFactory.providesADApiService(dataServiceModule, getAdvertApiServiceImpl());
  }

  /**
   * A Splash presenter costs four new service chains, one per service it holds.
   */
  private SplashPresenter getSplashPresenter() {
    return injectSplashPresenter(SplashPresenter_Factory.newInstance());
  }

  /**
   * Builds a MainPresenter carrying VOD, system and user services. injectMainActivity calls it
   * once per MainActivity injection.
   */
  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newInstance());
  }

  /**
   * The presenter for the recommendation fragment, holding only a VOD service.
   */
  private MainRecommendPresenter getMainRecommendPresenter() {
    return injectMainRecommendPresenter(MainRecommendPresenter_Factory.newInstance());
  }

  /**
   * Creates a fragment instead of filling one passed in. It shares injectRecommendFragment with
   * inject(RecommendFragment), so both paths set identical fields.
   */
  private RecommendFragment getRecommendFragment() {
    return injectRecommendFragment(RecommendFragment_Factory.newInstance());
  }

  /**
   * Called once per CategoryFragment built, so every category fragment holds its own presenter.
   */
  private CategoryPresenter getCategoryPresenter() {
    return injectCategoryPresenter(CategoryPresenter_Factory.newInstance());
  }

  /**
   * injectMainActivity calls this four times, which yields four distinct fragments with four
   * distinct presenters and VOD services.
   */
  private CategoryFragment getCategoryFragment() {
    return injectCategoryFragment(CategoryFragment_Factory.newInstance());
  }

  /**
   * Presenter for the ranking fragment, wired with a VOD service only.
   */
  private RankPresenter getRankPresenter() {
    return injectRankPresenter(RankPresenter_Factory.newInstance());
  }

  /**
   * Used only by injectMainActivity. inject(RankFragment) fills an existing fragment through the
   * same injectRankFragment.
   */
  private RankFragment getRankFragment() {
    return injectRankFragment(RankFragment_Factory.newInstance());
  }

  /**
   * Built for each VodFilterActivity injection. It has a VOD service and the base presenter
   * fields.
   */
  private VodFilterPresenter getVodFilterPresenter() {
    return injectVodFilterPresenter(VodFilterPresenter_Factory.newInstance());
  }

  /**
   * Pairs a new FavouriteDBRepository with a new HistoryDBRepository. It reads no context, unlike
   * the VOD and system impls.
   */
  private LocalDBServiceImpl getLocalDBServiceImpl() {
    return injectLocalDBServiceImpl(LocalDBServiceImpl_Factory.newInstance());
  }

  /**
   * Shared by the Detail, HistoryManage, MineHistory and MineFav presenters, though each receives
   * a separately built instance.
   */
  private LocalDBService getLocalDBService() {
    return DataServiceModule_ProvidesLocalDBServiceFactory.providesLocalDBService(dataServiceModule, getLocalDBServiceImpl());
  }

  /**
   * The widest presenter graph here: VOD, advert and local-DB services, each built fresh.
   */
  private DetailPresenter getDetailPresenter() {
    return injectDetailPresenter(DetailPresenter_Factory.newInstance());
  }

  /**
   * SearchPresenter receives only the base presenter fields. The search data work sits in the two
   * fragment presenters built beside it.
   */
  private SearchPresenter getSearchPresenter() {
    return injectSearchPresenter(SearchPresenter_Factory.newInstance());
  }

  /**
   * Presenter for the recommendation half of the search screen, holding a VOD service.
   */
  private SearchRecommendPresenter getSearchRecommendPresenter() {
    return injectSearchRecommendPresenter(SearchRecommendPresenter_Factory.newInstance());
  }

  /**
   * Called only from injectSearchActivity. inject(SearchRecommendFragment) fills an existing
   * instance the same way.
   */
  private SearchRecommendFragment getSearchRecommendFragment() {
    return injectSearchRecommendFragment(SearchRecommendFragment_Factory.newInstance());
  }

  /**
   * Presenter for the letter-search result fragment, holding a VOD service.
   */
  private SearchByLetterPresenter getSearchByLetterPresenter() {
    return injectSearchByLetterPresenter(SearchByLetterPresenter_Factory.newInstance());
  }

  /**
   * Built as SearchActivity's result fragment. Its VodItemAdapter is a separate object from the
   * one VodDetailActivity receives.
   */
  private SearchByLetterFragment getSearchByLetterFragment() {
    return injectSearchByLetterFragment(SearchByLetterFragment_Factory.newInstance());
  }

  /**
   * Presenter for HistoryManageActivity, backed by a local-DB service.
   */
  private HistoryManagePresenter getHistoryManagePresenter() {
    return injectHistoryManagePresenter(HistoryManagePresenter_Factory.newInstance());
  }

  /**
   * Gets only the base presenter fields; no data service is set on it here.
   */
  private UpgradePresenter getUpgradePresenter() {
    return injectUpgradePresenter(UpgradePresenter_Factory.newInstance());
  }

  /**
   * Presenter for the upgrade-progress fragment, again with only the base fields.
   */
  private VersionUpgradingPresenter getVersionUpgradingPresenter() {
    return injectVersionUpgradingPresenter(VersionUpgradingPresenter_Factory.newInstance());
  }

  /**
   * Used by injectUpgradeActivity, and also by inject(VersionUpgradingFragment) through the shared
   * inject method.
   */
  private VersionUpgradingFragment getVersionUpgradingFragment() {
    return injectVersionUpgradingFragment(VersionUpgradingFragment_Factory.newInstance());
  }

  /**
   * Like UpgradePresenter, it receives only the lifecycle provider and context.
   */
  private ReportProblemsPresenter getReportProblemsPresenter() {
    return injectReportProblemsPresenter(ReportProblemsPresenter_Factory.newInstance());
  }

  /**
   * Holds system and user services, the same pair DownloadTipPresenter gets.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());
  }

  /**
   * Built per DownloadTipActivity injection with new system and user services.
   */
  private DownloadTipPresenter getDownloadTipPresenter() {
    return injectDownloadTipPresenter(DownloadTipPresenter_Factory.newInstance());
  }

  /**
   * Receives only the base fields. Its screen's data work runs through the fragments
   * injectMineActivity builds.
   */
  private MinePresenter getMinePresenter() {
    return injectMinePresenter(MinePresenter_Factory.newInstance());
  }

  /**
   * Backed by a local-DB service for history records.
   */
  private MineHistoryPresenter getMineHistoryPresenter() {
    return injectMineHistoryPresenter(MineHistoryPresenter_Factory.newInstance());
  }

  /**
   * Built for MineActivity's history tab. inject(MineHistoryFragment) fills an existing one the
   * same way.
   */
  private MineHistoryFragment getMineHistoryFragment() {
    return injectMineHistoryFragment(MineHistoryFragment_Factory.newInstance());
  }

  /**
   * Holds a system service and nothing else beyond the base fields.
   */
  private SettingPresenter getSettingPresenter() {
    return injectSettingPresenter(SettingPresenter_Factory.newInstance());
  }

  /**
   * SettingFragment gets its fields only as part of injectMineActivity; no inject overload here
   * takes a SettingFragment.
   */
  private SettingFragment getSettingFragment() {
    return injectSettingFragment(SettingFragment_Factory.newInstance());
  }

  /**
   * Backed by a local-DB service, as the history presenter is.
   */
  private MineFavPresenter getMineFavPresenter() {
    return injectMineFavPresenter(MineFavPresenter_Factory.newInstance());
  }

  /**
   * Built for MineActivity's favourites tab, and also reachable through inject(MineFavFragment).
   */
  private MineFavFragment getMineFavFragment() {
    return injectMineFavFragment(MineFavFragment_Factory.newInstance());
  }

  /**
   * Each inject overload fills the fields of an instance created elsewhere and returns nothing.
   * The private injectX method it calls returns the same object, so the get helpers can reuse it.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    // This fills MainActivity's presenter and all six of its tab fragment fields in one call.
    injectMainActivity(activity);
  }

  @Override
  public void inject(VodFilterActivity activity) {
    injectVodFilterActivity(activity);
  }

  @Override
  public void inject(VodDetailActivity activity) {
    injectVodDetailActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    // Sets the presenter, keyboard adapter and both fragments before returning.
    injectSearchActivity(activity);
  }

  @Override
  public void inject(HistoryManageActivity activity) {
    injectHistoryManageActivity(activity);
  }

  @Override
  public void inject(UpgradeActivity activity) {
    injectUpgradeActivity(activity);
  }

  @Override
  public void inject(ReportProblemsActivity activity) {
    injectReportProblemsActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(DownloadTipActivity activity) {
    injectDownloadTipActivity(activity);
  }

  /**
   * Used when the platform recreates the fragment itself. The fragment then gets a new presenter
   * and services rather than the ones its activity first received.
   */
  @Override
  public void inject(RecommendFragment fragment) {
    injectRecommendFragment(fragment);
  }

  @Override
  public void inject(CategoryFragment fragment) {
    injectCategoryFragment(fragment);
  }

  @Override
  public void inject(RankFragment fragment) {
    injectRankFragment(fragment);
  }

  @Override
  public void inject(MineActivity activity) {
    // Fills the presenter and the four tab fragments of MineActivity.
    injectMineActivity(activity);
  }

  @Override
  public void inject(MineHistoryFragment fragment) {
    injectMineHistoryFragment(fragment);
  }

  @Override
  public void inject(MineFavFragment fragment) {
    injectMineFavFragment(fragment);
  }

  @Override
  public void inject(SearchRecommendFragment fragment) {
    injectSearchRecommendFragment(fragment);
  }

  @Override
  public void inject(SearchByLetterFragment fragment) {
    injectSearchByLetterFragment(fragment);
  }

  /**
   * Leaves the fragment untouched. This component sets no fields on VersionNewFragment, and
   * injectUpgradeActivity creates one with plain new.
   */
  @Override
  public void inject(VersionNewFragment fragment) {
  }

  @Override
  public void inject(VersionUpgradingFragment fragment) {
    injectVersionUpgradingFragment(fragment);
  }

  /**
   * Both repositories are created with new here, so a UserServiceImpl never shares them with
   * another impl.
   */
  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectUserApiRepository(instance, new UserApiRepository());
    UserServiceImpl_MembersInjector.injectUserDBRepository(instance, new TvUserDBRepository());
    return instance;
  }

  private VodApiServiceImpl injectVodApiServiceImpl(VodApiServiceImpl instance) {
    // Context is set first. A null context throws before either repository is set, leaving the
    // impl partly filled.
    VodApiServiceImpl_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    VodApiServiceImpl_MembersInjector.injectVodApiRepository(instance, new VodApiRepository());
    VodApiServiceImpl_MembersInjector.injectDbRepository(instance, new CategoryDBRepository());
    return instance;
  }

  /**
   * Same three-step pattern as the VOD impl: context, API repository, DB repository.
   */
  private SysApiServiceImpl injectSysApiServiceImpl(SysApiServiceImpl instance) {
    SysApiServiceImpl_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    SysApiServiceImpl_MembersInjector.injectSysApiRepository(instance, new SysApiRepository());
    SysApiServiceImpl_MembersInjector.injectWeatherDBRepository(instance, new WeatherDBRepository());
    return instance;
  }

  /**
   * A single field. No context or lifecycle provider is read, so this path never throws on those.
   */
  private AdvertApiServiceImpl injectAdvertApiServiceImpl(AdvertApiServiceImpl instance) {
    AdvertApiServiceImpl_MembersInjector.injectAdApiRepository(instance, new ADApiRepository());
    return instance;
  }

  /**
   * Every presenter injector sets the BasePresenter fields first, then its own. Worked example:
   * one Splash injection reads context() three times (presenter, VOD impl, system impl) and
   * lifeCycleProvider() once.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    // A null lifecycle provider stops the injection here, before any service is built.
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    // The four services below are independent graphs. Two Splash presenters never share a service
    // or repository.
    SplashPresenter_MembersInjector.injectUserService(instance, getUserService());
    SplashPresenter_MembersInjector.injectVodApiService(instance, getVodApiService());
    SplashPresenter_MembersInjector.injectSysApiService(instance, getSysApiService());
    SplashPresenter_MembersInjector.injectAdvertApiService(instance, getAdvertApiService());
    return instance;
  }

  /**
   * Activity injectors set only the presenter through BaseMVPActivity, plus any subclass fields
   * that follow.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  /**
   * Base fields first, then three services, each built by its own getX call.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    // The VOD and system services each read context() again, which is separate from the read for
    // the presenter's own context.
    MainPresenter_MembersInjector.injectVodApiService(instance, getVodApiService());
    MainPresenter_MembersInjector.injectSysApiService(instance, getSysApiService());
    MainPresenter_MembersInjector.injectUserService(instance, getUserService());
    return instance;
  }

  private MainRecommendPresenter injectMainRecommendPresenter(MainRecommendPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    MainRecommendPresenter_MembersInjector.injectVodApiService(instance, getVodApiService());
    return instance;
  }

  /**
   * Fragment injectors set the fragment's context from activityComponent first, then its
   * presenter, whose own injector reads context() again.
   */
  private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMainRecommendPresenter());
    return instance;
  }

  private CategoryPresenter injectCategoryPresenter(CategoryPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    CategoryPresenter_MembersInjector.injectVodApiService(instance, getVodApiService());
    return instance;
  }

  /**
   * Worked example: one call here reads context() three times, for the fragment, its presenter and
   * that presenter's VOD impl.
   */
  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getCategoryPresenter());
    return instance;
  }

  private RankPresenter injectRankPresenter(RankPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    RankPresenter_MembersInjector.injectVodApiService(instance, getVodApiService());
    return instance;
  }

  private RankFragment injectRankFragment(RankFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getRankPresenter());
    return instance;
  }

  /**
   * Worked example: a MainActivity injection reads context() 21 times. That is 3 for
   * MainPresenter, 3 for RecommendFragment, 12 for four CategoryFragments and 3 for RankFragment,
   * and it builds 7 separate VOD services.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    MainActivity_MembersInjector.injectRecommendFragment(instance, getRecommendFragment());
    // The four category fields are built identically here. Anything that tells these tabs apart is
    // not set by this component.
    MainActivity_MembersInjector.injectMovieFragment(instance, getCategoryFragment());
    MainActivity_MembersInjector.injectChaptersFragment(instance, getCategoryFragment());
    MainActivity_MembersInjector.injectArtsFragment(instance, getCategoryFragment());
    MainActivity_MembersInjector.injectAnimFragment(instance, getCategoryFragment());
    MainActivity_MembersInjector.injectRankFragment(instance, getRankFragment());
    // Every fragment field is set before this returns, so the activity can read them all once
    // inject finishes.
    return instance;
  }

  /**
   * Receives base fields and one VOD service.
   */
  private VodFilterPresenter injectVodFilterPresenter(VodFilterPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    VodFilterPresenter_MembersInjector.injectVodApiService(instance, getVodApiService());
    return instance;
  }

  private VodFilterActivity injectVodFilterActivity(VodFilterActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getVodFilterPresenter());
    // The paged adapter is created with new, so each injection gets a new, empty adapter object.
    VodFilterActivity_MembersInjector.injectMVodItemPagedAdapter(instance, new VodSimplePagedAdapter());
    return instance;
  }

  /**
   * No context is needed, so the local-DB path cannot fail on activityComponent.context().
   */
  private LocalDBServiceImpl injectLocalDBServiceImpl(LocalDBServiceImpl instance) {
    LocalDBServiceImpl_MembersInjector.injectMFavRepository(instance, new FavouriteDBRepository());
    LocalDBServiceImpl_MembersInjector.injectMHisRepository(instance, new HistoryDBRepository());
    return instance;
  }

  /**
   * The advert and local-DB services are added after the VOD service. A null context fails at the
   * first context read, before any of the three is set.
   */
  private DetailPresenter injectDetailPresenter(DetailPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    DetailPresenter_MembersInjector.injectVodApiService(instance, getVodApiService());
    DetailPresenter_MembersInjector.injectAdvertApiService(instance, getAdvertApiService());
    DetailPresenter_MembersInjector.injectMLocalDBService(instance, getLocalDBService());
    return instance;
  }

  private VodDetailActivity injectVodDetailActivity(VodDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getDetailPresenter());
    // A new VodItemAdapter per injection, distinct from the one the search result fragment holds.
    VodDetailActivity_MembersInjector.injectMVodRecyclerAdapter(instance, new VodItemAdapter());
    return instance;
  }

  /**
   * Sets only the lifecycle provider and context. Beyond those two reads nothing here can fail.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchRecommendPresenter injectSearchRecommendPresenter(SearchRecommendPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    SearchRecommendPresenter_MembersInjector.injectVodApiService(instance, getVodApiService());
    return instance;
  }

  /**
   * The fragment's adapter is set after its presenter, so both are in place once this returns.
   */
  private SearchRecommendFragment injectSearchRecommendFragment(SearchRecommendFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getSearchRecommendPresenter());
    SearchRecommendFragment_MembersInjector.injectMVodNameItemAdapter(instance, new SearchRecommendItemAdapter());
    return instance;
  }

  private SearchByLetterPresenter injectSearchByLetterPresenter(SearchByLetterPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    SearchByLetterPresenter_MembersInjector.injectVodApiService(instance, getVodApiService());
    return instance;
  }

  /**
   * Result fragment for searches: context, then presenter, then a new VodItemAdapter.
   */
  private SearchByLetterFragment injectSearchByLetterFragment(SearchByLetterFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getSearchByLetterPresenter());
    SearchByLetterFragment_MembersInjector.injectMVodItemAdapter(instance, new VodItemAdapter());
    return instance;
  }

  /**
   * Builds the keyboard adapter and both child fragments fresh. The activity holds the only
   * references to them.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    SearchActivity_MembersInjector.injectMKeyItemAdapter(instance, new KeyBoardAdapter());
    SearchActivity_MembersInjector.injectRecommendFragment(instance, getSearchRecommendFragment());
    SearchActivity_MembersInjector.injectResultFragment(instance, getSearchByLetterFragment());
    return instance;
  }

  /**
   * Backed by a local-DB service, which gives this path no context read beyond the base field.
   */
  private HistoryManagePresenter injectHistoryManagePresenter(HistoryManagePresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    HistoryManagePresenter_MembersInjector.injectMLocalDBService(instance, getLocalDBService());
    return instance;
  }

  private HistoryManageActivity injectHistoryManageActivity(HistoryManageActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getHistoryManagePresenter());
    return instance;
  }

  /**
   * Only the two base fields are set.
   */
  private UpgradePresenter injectUpgradePresenter(UpgradePresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VersionUpgradingPresenter injectVersionUpgradingPresenter(VersionUpgradingPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same fragment pattern as the others: context, then a presenter built fresh through
   * getVersionUpgradingPresenter.
   */
  private VersionUpgradingFragment injectVersionUpgradingFragment(VersionUpgradingFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getVersionUpgradingPresenter());
    return instance;
  }

  /**
   * The two upgrade fragments are wired differently. VersionNewFragment comes from plain new with
   * no fields set, while VersionUpgradingFragment goes through full injection.
   */
  private UpgradeActivity injectUpgradeActivity(UpgradeActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getUpgradePresenter());
    UpgradeActivity_MembersInjector.injectVersionNewFragment(instance, new VersionNewFragment());
    UpgradeActivity_MembersInjector.injectVersionUpgradingFragment(instance, getVersionUpgradingFragment());
    return instance;
  }

  private ReportProblemsPresenter injectReportProblemsPresenter(ReportProblemsPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A new ProblemTypeAdapter is set after the presenter.
   */
  private ReportProblemsActivity injectReportProblemsActivity(ReportProblemsActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getReportProblemsPresenter());
    ReportProblemsActivity_MembersInjector.injectMItemAdapter(instance, new ProblemTypeAdapter());
    return instance;
  }

  /**
   * The system service is built before the user service. A null context fails while building the
   * system service, before the user service exists.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    LoginPresenter_MembersInjector.injectSysApiService(instance, getSysApiService());
    LoginPresenter_MembersInjector.injectUserService(instance, getUserService());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Same service pair and order as LoginPresenter.
   */
  private DownloadTipPresenter injectDownloadTipPresenter(DownloadTipPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    DownloadTipPresenter_MembersInjector.injectSysApiService(instance, getSysApiService());
    DownloadTipPresenter_MembersInjector.injectUserService(instance, getUserService());
    return instance;
  }

  private DownloadTipActivity injectDownloadTipActivity(DownloadTipActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getDownloadTipPresenter());
    return instance;
  }

  /**
   * Base fields only; MineActivity's data comes through its tab fragments.
   */
  private MinePresenter injectMinePresenter(MinePresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A local-DB service backs the history tab's presenter.
   */
  private MineHistoryPresenter injectMineHistoryPresenter(MineHistoryPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    MineHistoryPresenter_MembersInjector.injectMLocalDBService(instance, getLocalDBService());
    return instance;
  }

  private MineHistoryFragment injectMineHistoryFragment(MineHistoryFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMineHistoryPresenter());
    return instance;
  }

  /**
   * A system service backs the settings tab's presenter.
   */
  private SettingPresenter injectSettingPresenter(SettingPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    SettingPresenter_MembersInjector.injectSysApiService(instance, getSysApiService());
    return instance;
  }

  private SettingFragment injectSettingFragment(SettingFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  /**
   * A local-DB service backs the favourites tab's presenter, a different instance from the history
   * tab's.
   */
  private MineFavPresenter injectMineFavPresenter(MineFavPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    MineFavPresenter_MembersInjector.injectMLocalDBService(instance, getLocalDBService());
    return instance;
  }

  private MineFavFragment injectMineFavFragment(MineFavFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, getMineFavPresenter());
    return instance;
  }

  /**
   * Three tabs are fully injected. The help-centre fragment is created with new and gets no fields
   * from this component.
   */
  private MineActivity injectMineActivity(MineActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, getMinePresenter());
    MineActivity_MembersInjector.injectHistoryFragment(instance, getMineHistoryFragment());
    MineActivity_MembersInjector.injectSettingFragment(instance, getSettingFragment());
    MineActivity_MembersInjector.injectFavFragment(instance, getMineFavFragment());
    MineActivity_MembersInjector.injectHelperCenterFragment(instance, new MineHelpCenterFragment());
    return instance;
  }

  /**
   * Collects the two inputs for the component. Each setter returns the builder for chaining and
   * may be called again to replace an earlier value.
   */
  public static final class Builder {
    /**
     * Optional. build falls back to new DataServiceModule() when this is still null.
     */
    private DataServiceModule dataServiceModule;

    /**
     * Required. build throws if it was never set.
     */
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A module is defaulted but an activity component is not: checkBuilderRequirement throws an
     * IllegalStateException naming ActivityComponent when it is missing. Each build call yields a
     * separate component over the same inputs.
     */
    public MainComponent build() {
      if (dataServiceModule == null) {
        this.dataServiceModule = new DataServiceModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMainComponent(dataServiceModule, activityComponent);
    }

    public Builder dataServiceModule(DataServiceModule dataServiceModule) {
      // Null is rejected at once with a NullPointerException, so build can rely on a non-null
      // module once this has been called.
      this.dataServiceModule = Preconditions.checkNotNull(dataServiceModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is refused here too, which leaves checkBuilderRequirement in build to catch only the
      // never-called case.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
