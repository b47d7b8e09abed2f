/*
 * Fills the injected fields of an existing MainActivity. The presenter goes in through
 * BaseMVPActivity_MembersInjector, because that field belongs to the base activity. The recommend
 * fragment, four CategoryFragment fields and the rank fragment are then set through this class's
 * static setters. Each field has its own provider, given once to the constructor or create and
 * queried on every injectMembers call.
 */
package com.torverio.waxgourd.ui.activity;

import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.waxgourd.ui.fragment.CategoryFragment;
import com.torverio.waxgourd.ui.fragment.RankFragment;
import com.torverio.waxgourd.ui.fragment.RecommendFragment;
import com.torverio.waxgourd.ui.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<RecommendFragment> recommendFragmentProvider;

  /**
   * The four CategoryFragment providers share one type, so only their position in the constructor
   * tells them apart. Swapping two arguments still compiles but puts the wrong fragment into a
   * field.
   */
  private final Provider<CategoryFragment> movieFragmentProvider;

  private final Provider<CategoryFragment> chaptersFragmentProvider;

  private final Provider<CategoryFragment> artsFragmentProvider;

  private final Provider<CategoryFragment> animFragmentProvider;

  private final Provider<RankFragment> rankFragmentProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider,
      Provider<RecommendFragment> recommendFragmentProvider,
      Provider<CategoryFragment> movieFragmentProvider,
      Provider<CategoryFragment> chaptersFragmentProvider,
      Provider<CategoryFragment> artsFragmentProvider,
      Provider<CategoryFragment> animFragmentProvider,
      Provider<RankFragment> rankFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.recommendFragmentProvider = recommendFragmentProvider;
    this.movieFragmentProvider = movieFragmentProvider;
    this.chaptersFragmentProvider = chaptersFragmentProvider;
    this.artsFragmentProvider = artsFragmentProvider;
    this.animFragmentProvider = animFragmentProvider;
    this.rankFragmentProvider = rankFragmentProvider;
  }

  /**
   * Takes the same seven providers in the same order as the constructor and returns the injector
   * typed as MembersInjector<MainActivity>.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider,
      Provider<RecommendFragment> recommendFragmentProvider,
      Provider<CategoryFragment> movieFragmentProvider,
      Provider<CategoryFragment> chaptersFragmentProvider,
      Provider<CategoryFragment> artsFragmentProvider,
      Provider<CategoryFragment> animFragmentProvider,
      Provider<RankFragment> rankFragmentProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, recommendFragmentProvider, movieFragmentProvider, chaptersFragmentProvider, artsFragmentProvider, animFragmentProvider, rankFragmentProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is written first, through the base class injector. The later setters do not
    // read it, so the order of the field writes does not change what ends up in each field.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRecommendFragment(instance, recommendFragmentProvider.get());
    // Each category field gets its value from its own provider with a separate get() call. The
    // four fields hold distinct fragments only if those providers hand out distinct objects.
    injectMovieFragment(instance, movieFragmentProvider.get());
    injectChaptersFragment(instance, chaptersFragmentProvider.get());
    injectArtsFragment(instance, artsFragmentProvider.get());
    injectAnimFragment(instance, animFragmentProvider.get());
    injectRankFragment(instance, rankFragmentProvider.get());
  }

  /**
   * Like the other setters below, this one assigns the field directly and overwrites any earlier
   * value, null included.
   */
  public static void injectRecommendFragment(MainActivity instance,
      RecommendFragment recommendFragment) {
    instance.recommendFragment = recommendFragment;
  }

  public static void injectMovieFragment(MainActivity instance, CategoryFragment movieFragment) {
    instance.movieFragment = movieFragment;
  }

  public static void injectChaptersFragment(MainActivity instance,
      CategoryFragment chaptersFragment) {
    instance.chaptersFragment = chaptersFragment;
  }

  public static void injectArtsFragment(MainActivity instance, CategoryFragment artsFragment) {
    instance.artsFragment = artsFragment;
  }

  public static void injectAnimFragment(MainActivity instance, CategoryFragment animFragment) {
    instance.animFragment = animFragment;
  }

  public static void injectRankFragment(MainActivity instance, RankFragment rankFragment) {
    instance.rankFragment = rankFragment;
  }
}
