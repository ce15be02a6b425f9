/*
 * Drives the home screen, which lists sticker rows and opens a chosen pack in DetailActivity.
 * initView starts a background load of the sticker packs, then sets up the list and a
 * click-swallowing overlay. When the load ends, six fixed rows are added, and the loading views
 * are hidden only if the load worked. initData creates the banner, rewarded and interstitial ads.
 * The shared field current carries the clicked position to the rewarded ad's callback. Rows at
 * position 4 and above open only after a reward. The interstitial is offered whenever
 * DetailActivity returns.
 */
package com.milavia.chatstickers.collection.page.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.boc.core.base.SJBaseActivity;
import com.milavia.chatstickers.collection.R;
import com.milavia.chatstickers.collection.page.detail.DetailActivity;
import com.milavia.chatstickers.collection.page.setting.SettingActivity;
import com.milavia.chatstickers.collection.page.sticker.StickerPack;
import com.milavia.chatstickers.collection.page.sticker.StickerPackLoader;
import com.milavia.chatstickers.collection.page.sticker.StickerPackValidator;
import com.hjq.toast.ToastUtils;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeActivity extends SJBaseActivity   {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * The list this screen shows. The adapter gets the same itemList object, so rows added to it
     * later appear after notifyDataSetChanged.
     */
    RecyclerView recyclerView;
    private View progressBar;

    List<HomeItem> itemList = new ArrayList<>();

    HomeAdapter adapter;

    /**
     * Created in initInterstitialAd and used in both detail-return callbacks, so a row must not be
     * opened before initData has run.
     */
    TPInterstitial tpInterstitial;

    private TPReward mTpReward;

    /**
     * Builds the rewarded ad only on the first call, but loads it on every call. The clicked row
     * is opened from onAdReward, not from the click, so that row is found only through current.
     */
    private void initRewardAd(){
        if (mTpReward == null) {
            mTpReward = new TPReward(this, "YOUR_TRADPLUS_REWARD_UNIT_ID");
            mTpReward.setAdListener(new RewardAdListener() {

                @Override
                public void onAdLoaded(TPAdInfo adInfo) {
                }

                @Override
                public void onAdVideoStart(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError errorCode) {

                }

                @Override
                public void onAdClicked(TPAdInfo adInfo) {
                }

                @Override
                public void onAdFailed(TPAdError adError) {
                }

                @Override
                public void onAdImpression(TPAdInfo adInfo) {
                }

                @Override
                public void onAdClosed(TPAdInfo adInfo) {
                }

                @Override
                public void onAdReward(TPAdInfo adInfo) {
                    // current still holds the position from the last onItemClick, because showAd
                    // is reached only from that click's dialog.
                    HomeItem packItem = itemList.get(current);

                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("af_price", adInfo.amount);
                    eventValue.put("af_currency", adInfo.currencyName);
                    eventValue.put("af_content_id", "sticker_click");
                    // af_content carries the row's display name, while af_content_id is always the
                    // fixed "sticker_click".
                    eventValue.put("af_content", packItem.getName());
                    eventValue.put("af_param_1", 1);
                    AppsFlyerLib.getInstance().logEvent(
                            getActivity(),
                            "sticker_click",
                            eventValue,
                            new AppsFlyerRequestListener() {
                                @Override
                                public void onSuccess() {
                                    Log.d("LOG_TAG", "Event sent successfully");
                                }

                                @Override
                                public void onError(int i, String s) {
                                    Log.d("LOG_TAG", "Event failed to be sent:\n" +
                                            "Error code: " + i + "\n"
                                            + "Error description: " + s);
                                }
                            });


                    Intent intent = new Intent(HomeActivity.this, DetailActivity.class);
                    // Pack and row are matched by index, so stickerPackList must list the packs in
                    // the same order as the six fixed rows.
                    intent.putExtra("sticker_pack", stickerPackList.get(current));
                    intent.putExtra("name", packItem.getName());
                    intent.putExtra("subName", packItem.getSubName());
                    intent.putExtra("bg", packItem.getIdBg());
                    // When DetailActivity returns, the interstitial is shown only if already
                    // loaded; nothing here loads it again after showing.
                    startActivityForResult(intent, (resultCode, result) -> {
                        if(tpInterstitial.isReady()){
                            tpInterstitial.showAd(getActivity(), null);
                        }
                    });
                }
            });
        }

        // The load is also repeated from the dialog when the ad was not ready.
        mTpReward.loadAd();
    }

    private TPBanner tpBanner;

    /**
     * adContainer is assigned in initView, so initView must run before this. The banner is
     * attached to the container before its load starts.
     */
    private void loadBanner() {
        tpBanner = new TPBanner(this);
        tpBanner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {

            }

        });

        adContainer.addView(tpBanner);

        tpBanner.loadAd("YOUR_TRADPLUS_BANNER_UNIT_ID");
    }

    private ViewGroup adContainer;

    /**
     * The task is started before the views and adapter are set, yet onPostExecute is posted to the
     * main thread. It can only run after this method returns, so adapter and zhezhaoView exist by
     * then.
     */
    @Override
    protected void initView() {
        loadListAsyncTask = new LoadListAsyncTask(this);
        loadListAsyncTask.execute();

        adContainer = findViewById(R.id.ad_container);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progressBar = findViewById(R.id.entry_activity_progress);
        zhezhaoView = findViewById(R.id.zhezhaoView);
        // Swallows clicks so the list can't be used while packs are loading
        zhezhaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Set up the adapter with data
        adapter = new HomeAdapter(HomeActivity.this, itemList, new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                current = position;
                HomeItem packItem = itemList.get(position);
                // Rows 0 to 3 open at once. From position 4 on, a confirm dialog asks to watch an
                // ad; for example, the sixth row (position 5) takes this branch.
                if(position >= 4){
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setTitle("Watch AD to get?").setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // If no ad is loaded, the user gets a toast while a new load is
                            // started, and must tap the row again.
                            if(mTpReward.isReady()){
                                mTpReward.showAd(HomeActivity.this, "sceneId");
                            }else{
                                ToastUtils.show("ad is not ready, plz try again");
                                mTpReward.loadAd();
                            }
                        }}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else{

                    Intent intent = new Intent(HomeActivity.this, DetailActivity.class);
                    // Throws if stickerPackList has no entry at this position, for instance before
                    // a successful load has replaced the empty list.
                    intent.putExtra("sticker_pack", stickerPackList.get(position));
                    intent.putExtra("name", packItem.getName());
                    intent.putExtra("subName", packItem.getSubName());
                    intent.putExtra("bg", packItem.getIdBg());
                    startActivityForResult(intent, (resultCode, result) -> {
                        if(tpInterstitial.isReady()){
                            tpInterstitial.showAd(getActivity(), null);
                        }
                    });
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Same pattern as initRewardAd: create once, load on every call. Here the listener reports ad
     * revenue rather than driving navigation.
     */
    private void initInterstitialAd() {

        if (tpInterstitial == null) {
            tpInterstitial = new TPInterstitial(this, "YOUR_TRADPLUS_INTERSTITIAL_UNIT_ID");
            tpInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(TPAdInfo adInfo) {
                }

                @Override
                public void onAdClicked(TPAdInfo adInfo) {
                }

                @Override
                public void onAdFailed(TPAdError adError) {
                }

                @Override
                public void onAdImpression(TPAdInfo adInfo) {
                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                }

                @Override
                public void onAdVideoStart(TPAdInfo adInfo) {
                    // Revenue is reported on each video start as the ecpm over 1000, one
                    // impression's worth in US dollars. The map fields are fixed values, not taken
                    // from adInfo.
                    Map<String, String> impressionData = new HashMap<String, String>();
                    impressionData.put("country", "US");
                    impressionData.put("ad_unit", "YOUR_AD_UNIT_ID");
                    impressionData.put("ad_type", "TPInterstitial");
                    impressionData.put("placement", "place");
                    impressionData.put("ecpm_payload", "encrypt");
                    impressionData.put("foo", "test1");
                    impressionData.put("bar", "test2");
                    // Report the ad revenue of this impression to AppsFlyer
                    AppsFlyerAdRevenue.logAdRevenue("ironsource", MediationNetwork.googleadmob, Currency.getInstance(Locale.US), Double.valueOf(adInfo.ecpm) / 1000, impressionData);
                }

                @Override
                public void onAdVideoEnd(TPAdInfo adInfo) {
                }

                @Override
                public void onAdClosed(TPAdInfo adInfo) {
                }

            });

        }
        tpInterstitial.loadAd();
    }

    private LoadListAsyncTask loadListAsyncTask;


    /**
     * The banner needs adContainer from initView. Both click paths need mTpReward and
     * tpInterstitial created here.
     */
    @Override
    protected void initData() {
        loadBanner();
        initRewardAd();
        initInterstitialAd();
    }

    /**
     * Starts empty and is replaced as a whole by showStickerPack, not merged.
     */
    ArrayList<StickerPack> stickerPackList = new ArrayList<>();

    FrameLayout zhezhaoView;

    /**
     * Called only for a load that returned no error message. Hiding the overlay is what lets taps
     * reach the list.
     */
    private void showStickerPack(ArrayList<StickerPack> stickerPackList) {
        progressBar.setVisibility(View.GONE);
        zhezhaoView.setVisibility(View.GONE);
        this.stickerPackList = stickerPackList;
    }


    /**
     * The result pair holds an error message in first or the packs in second. A null first is read
     * as success.
     */
    static class LoadListAsyncTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {
        private final WeakReference<HomeActivity> contextWeakReference;

        LoadListAsyncTask(HomeActivity context) {
            // A weak reference lets the activity be freed while the load is still running. Both
            // steps then find null and stop.
            this.contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            try {
                Context context = contextWeakReference.get();
                if (context != null) {
                    ArrayList<StickerPack> stickerPackList = StickerPackLoader.fetchStickerPacks(context);
                    // An empty pack list counts as a failure and gets its own message.
                    if (stickerPackList.size() == 0) {
                        return new Pair<>("could not find any packs", null);
                    }
                    for (StickerPack stickerPack : stickerPackList) {
                        // Any pack that fails validation throws. The catch below then fails the
                        // whole load, so no pack is shown even if the others were valid.
                        StickerPackValidator.verifyStickerPackValidity(context, stickerPack);
                    }
                    return new Pair<>(null, stickerPackList);
                } else {
                    return new Pair<>("could not fetch sticker packs", null);
                }
            } catch (Exception e) {
                Log.e("EntryActivity", "error fetching sticker packs", e);
                // The exception's message becomes the error text in the pair's first slot.
                return new Pair<>(e.getMessage(), null);
            }
        }

        @Override
        protected void onPostExecute(Pair<String, ArrayList<StickerPack>> stickerPackListResult) {
            HomeActivity activity = contextWeakReference.get();
            if (activity != null) {
                // The six rows are added whatever the load's outcome. Their order fixes their
                // positions, so Puff (4) and Xixi (5) are the ad-gated rows.
                activity.itemList.add(new HomeItem("MoMo", R.drawable.momo, R.drawable.big_momo, "Facial Expression"));
                activity.itemList.add(new HomeItem("Daisy", R.drawable.daisy, R.drawable.big_daisy, "Meow Mix Emojis"));
                activity.itemList.add(new HomeItem("OO", R.drawable.oo, R.drawable.big_oo, "Little Pearl"));
                activity.itemList.add(new HomeItem("PuPu", R.drawable.pupu, R.drawable.big_pupu,"A Cute Fox"));
                activity.itemList.add(new HomeItem("Puff", R.drawable.puff, R.drawable.big_puff, "A Versatile Dog"));
                activity.itemList.add(new HomeItem("Xixi",  R.drawable.xixi, R.drawable.big_xixi, "A Lovely Cat"));

                activity.adapter.notifyDataSetChanged();
                // When the load fails, the progress bar and overlay stay visible and
                // stickerPackList stays empty.
                if (stickerPackListResult.first == null) {
                    activity.showStickerPack(stickerPackListResult.second);
                }
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The right-hand title action opens the settings screen.
        startActivity(SettingActivity.class);
    }

    /**
     * Position of the last clicked row. It is written in onItemClick and read in onAdReward.
     */
    int current;

}
