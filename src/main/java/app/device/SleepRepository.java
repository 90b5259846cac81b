/*
 * Loads four kinds of timeline records page by page, 100 at a time, keeps those inside a time
 * window, and publishes each kind through its own LiveData once the last page is read. A call with
 * a null token starts a fresh load: it bumps that kind's generation counter and queues a clear of
 * its list. A call with a page token continues the current load. Requests run on the io scheduler,
 * pages arrive on the main thread, and list work moves to the single-thread executor, where pages
 * from a superseded generation are dropped. stageLiveData is fed by SleepStageMerger.
 */
package app.device;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norlera.sleep.SleepDataManager;
import app.norlera.sleep.SleepViewModel;
import app.core.AppExecutors;
import app.feeding.FeedingItem;
import app.feeding.FeedingListResult;
import app.feeding3.FeedingViewModel;
import app.growth.GrowthData;
import app.growth.GrowthEntry;
import app.growth3.GrowthViewModel;
import app.dalnolix.SytalioTimelineViewModel;
import app.tracker.sytalio.SytalioEntity;
import app.tracker.sytalio.SytalioEventPage;

import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

import app.util.LocaleUtils.CacheOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SleepRepository {
    /**
     * These lists are appended on the executor, and observers are posted a copy of each, so a new
     * load that clears them does not change a list an observer holds.
     */
    public List<SytalioEntity> items = new CopyOnWriteArrayList<>();
    /**
     * Holds FeedingItem records collected by loadMetaPage.
     */
    public List<FeedingItem> metaItems = new CopyOnWriteArrayList<>();
    /**
     * Holds GrowthEntry records collected by loadSleepItemPage.
     */
    public List<GrowthEntry> sleepItems = new CopyOnWriteArrayList<>();
    /**
     * Holds SleepMetaData periods from loadMetaDataPage. There is no index map for these, so
     * periods repeated across pages are all kept.
     */
    public List<SleepMetaData> metaDataItems = new CopyOnWriteArrayList<>();

    /**
     * Each loader returns its LiveData, which receives one snapshot list when a load finishes.
     */
    public MutableLiveData<List<SytalioEntity>> itemsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<FeedingItem>> metaItemsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<GrowthEntry>> sleepItemsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SleepMetaData>> metaDataLiveData = new MutableLiveData<>();

    //keep track of what items we have already seen, saves an O(n) operation looking for them
    public HashMap<Integer, Integer> itemIndexMap = new HashMap<>();
    /**
     * Keys are a record's id or epoch, and the value 0 only marks presence. After construction,
     * these maps are read and written only inside executor tasks. They rely on that executor
     * running tasks one at a time.
     */
    public HashMap<Integer, Integer> metaIndexMap = new HashMap<>();
    public HashMap<Integer, Integer> sleepIndexMap = new HashMap<>();

    /**
     * SleepStageMerger posts the merged per-minute stage array here; this class only resets it to
     * null.
     */
    public MutableLiveData<byte[]> stageLiveData = new MutableLiveData<byte[]>();

    public AppExecutors executor;
    /**
     * Within this class, this is only reset to null by the constructor.
     */
    public MutableLiveData<List<SleepData>> sleepDataLiveData = new MutableLiveData<>();

    /**
     * Collects every subscription the four loaders make, so one dispose can cancel all pending
     * page requests.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A generation is incremented under the monitor when a fresh load starts, and each page
     * request captures it. Executor tasks compare it before touching the list, so pages from an
     * older load are discarded. volatile lets tasks see the newest value on the first, unlocked
     * check.
     */
    private volatile int itemGeneration;
    private volatile int metaGeneration;
    private volatile int sleepGeneration;
    private volatile int metaDataGeneration;

    /**
     * Posts null to five LiveData objects so observers start empty. metaDataItems and
     * metaDataLiveData are left as newly created.
     */
    public SleepRepository(AppExecutors executor) {
        this.executor = executor;
        items.clear();
        metaItems.clear();
        sleepItems.clear();
        itemIndexMap.clear();
        metaIndexMap.clear();
        sleepIndexMap.clear();
        itemsLiveData.postValue(null);
        metaItemsLiveData.postValue(null);
        sleepItemsLiveData.postValue(null);
        stageLiveData.postValue(null);
        sleepDataLiveData.postValue(null);
    }

    /**
     * Loads sytalio entries 100 per request and keeps those with time inside [event_time_s,
     * even_time_e], both ends inclusive. The same LiveData is returned on every call, so callers
     * can observe it before any data arrives.
     */
    public LiveData<List<SytalioEntity>> loadItemPage(SytalioTimelineViewModel timelineViewModel, String token,
                                                    String profileId, int event_time_s, int even_time_e,
                                                    CacheOption cacheOption) {

        final int generation;
        // The increment and the read happen under one lock, so a fresh call cannot interleave with
        // a continuation call's check. The clear is queued before any page task of the new load,
        // because those tasks are queued only after the request returns.
        synchronized (this) {
            if (token == null) {
                itemGeneration++;
                executor.singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        items.clear();
                        itemIndexMap.clear();
                    }
                });
            }
            // A continuation call picks up the current generation. If a newer load has started
            // meanwhile, the checks in the page task throw its results away.
            generation = itemGeneration;
        }

        Observable<SytalioEventPage> apiObs = timelineViewModel.loadNappies(profileId, false,
                100, token, cacheOption);

        // With no observable, nothing more is requested or posted for this load, and the same
        // LiveData is returned.
        if (apiObs == null) {
            return itemsLiveData;
        }
        // onNext runs on the main thread and only hands the page to the executor, so filtering and
        // list updates happen off the main thread.
        apiObs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        SytalioEventPage sytalioEventPage = (SytalioEventPage) o;
                        // A null page posts nothing here. The other three loaders post the list
                        // gathered so far in that case.
                        if (sytalioEventPage != null) {
                            executor.singleThreadExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips this page if a fresh load began after it was
                                    // requested.
                                    if (generation != itemGeneration) {
                                        return;
                                    }
                                    for (int i = 0; i < sytalioEventPage.items.size(); i++) {
                                        SytalioEntity entity = sytalioEventPage.items.get(i);
                                        int time = entity.timestamp;
                                        // Both bounds are inclusive. With a window of 1000–2000,
                                        // timestamps 1000 and 2000 are kept and 2001 is skipped.
                                        if (time >= event_time_s
                                                && time <= even_time_e) {
                                            // The timestamp is the dedup key, so of two entities
                                            // with the same timestamp, only the first one seen is
                                            // kept.
                                            if (itemIndexMap.get(time) == null ){
                                                items.add(entity);
                                                itemIndexMap.put(entity.timestamp, 0);
                                            }
                                        }
                                    }
                                    String next = sytalioEventPage.nextToken;
                                    // The generation is checked again under the lock, because a
                                    // fresh load may have started during the loop. Holding the
                                    // lock also keeps a new call's increment from landing between
                                    // this check and the next request or post.
                                    synchronized (SleepRepository.this) {
                                        if (generation != itemGeneration) {
                                            return;
                                        }
                                        if (next != null) {
                                            // Requests the next page with the same window and
                                            // options. Its returned LiveData is the same object
                                            // and is ignored here.
                                            loadItemPage(timelineViewModel, next, profileId,
                                                    event_time_s, even_time_e, cacheOption);
                                        } else {
                                            // Only the last page posts, so observers get one list
                                            // per completed load, never a partial page.
                                            itemsLiveData.postValue(new ArrayList<>(items));
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed. Nothing is posted, so observers keep their
                        // previous value and this load stops.
                        e.printStackTrace();
                    }
                });
        return itemsLiveData;
    }

    /**
     * Uses the same paging scheme as loadItemPage, for FeedingItem records. Records are filtered
     * and deduplicated by id, and the id is compared against [startTime, endTime] inclusive. A
     * null page posts the items gathered so far. The returned MutableLiveData is the shared
     * metaItemsLiveData.
     */
    public MutableLiveData<List<FeedingItem>> loadMetaPage(FeedingViewModel feedingViewModel,
                                                           String token,
                                                           String profileId,
                                                           int startTime,
                                                           int endTime,
                                                           CacheOption cacheOption) {
        final int generation;
        synchronized (this) {
            if (token == null) {
                metaGeneration++;
                // Both the list and its index map are cleared, so ids from the previous load are
                // no longer treated as seen.
                executor.singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        metaItems.clear();
                        metaIndexMap.clear();
                    }
                });
            }
            generation = metaGeneration;
        }

        Observable<FeedingListResult> feedObs =  feedingViewModel.loadRecords(profileId,
                false, 100, token, cacheOption);
        if  (feedObs == null)
            return metaItemsLiveData;
        feedObs.subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer() {
                  @Override
                   public void onError(Throwable e) {
                      e.printStackTrace();
                  }

                  @Override
                  public void onSubscribe(Disposable d) {
                     disposables.add(d);
                  }

                  @Override
                  public void onNext(Object o) {
                    FeedingListResult feedingListResult = (FeedingListResult) o;
                    if (feedingListResult != null) {
                        executor.singleThreadExecutor.execute(new Runnable() {
                            @Override
                           public void run() {
                                if (generation != metaGeneration) {
                                    return;
                                }
                                for (int i=0; i<feedingListResult.feedingList.size(); i++) {
                                    FeedingItem meta = feedingListResult.feedingList.get(i);
                                    int id = meta.id;

                                    // The id is compared directly with the time bounds. With
                                    // startTime 100 and endTime 200, ids 100 to 200 are kept.
                                    if ( id >= startTime && id <= endTime) {
                                        if (metaIndexMap.get(id) == null ) {
                                            metaItems.add(meta);
                                            metaIndexMap.put(meta.id, 0);
                                       }
                                    }

                                }
                                // This local token shadows the method parameter and holds the next
                                // page's token.
                                String token = feedingListResult.nextToken;
                                synchronized (SleepRepository.this) {
                                    if (generation != metaGeneration) {
                                        return;
                                    }
                                    if (token != null) {
                                        // Continues with the next page's token. The new call sees
                                        // a non-null token, so it keeps this generation instead of
                                        // clearing.
                                        loadMetaPage(feedingViewModel, token, profileId,
                                                startTime, endTime, cacheOption);
                                    } else {
                                        metaItemsLiveData.postValue(new ArrayList<>(metaItems));
                                    }
                                }
                            }
                        });
                    } else  {
                        // A null page ends this load by posting a copy of what has been gathered
                        // so far.
                        metaItemsLiveData.postValue(new ArrayList<>(metaItems));
                    }
                }

                  @Override
                  public void onComplete() {

                  }
            });

        return metaItemsLiveData;

    }

    /**
     * Uses the same paging scheme for GrowthEntry records. Records are filtered and deduplicated
     * by epoch within [a_time, b_time] inclusive, and a null page posts the entries gathered so
     * far.
     */
    public LiveData<List<GrowthEntry>> loadSleepItemPage(GrowthViewModel growthViewModel, String token,
                                                         String profileId, int a_time, int b_time,
                                                         CacheOption cacheOption) {
        final int generation;
        synchronized (this) {
            if (token == null) {
                sleepGeneration++;
                executor.singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        sleepIndexMap.clear();
                        sleepItems.clear();
                    }
                });
            }
            generation = sleepGeneration;
        }

        // The page token comes from the previous GrowthData; null asks for the first page.
        Observable<GrowthData> apiObs =growthViewModel.getGrowth(profileId,false,100,
                token, cacheOption);

        if (apiObs == null)
            return sleepItemsLiveData;

        apiObs.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer() {
                  @Override
                  public void onSubscribe(Disposable d) {
                      disposables.add(d);
                  }

                  @Override
                  public void onNext(Object o) {
                        GrowthData growthData = (GrowthData) o;
                        if (growthData != null) {
                            executor.singleThreadExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (generation != sleepGeneration) {
                                        return;
                                    }
                                    for (int i = 0; i < growthData.entries.size(); i++) {
                                        GrowthEntry entry = growthData.entries.get(i);
                                        // The epoch is both the window key and the dedup key. With
                                        // a window of 500–900, epochs 500 and 900 are kept once
                                        // each.
                                        int time = entry.epoch;
                                        if (time >= a_time
                                                && time <= b_time) {
                                            if (sleepIndexMap.get(time) == null) {
                                                sleepItems.add(entry);
                                                sleepIndexMap.put(entry.epoch, 0);
                                            }
                                        }
                                    }
                                    String next = growthData.nextToken;
                                    synchronized (SleepRepository.this) {
                                        if (generation != sleepGeneration) {
                                            return;
                                        }
                                        if (next != null) {
                                            // Recurses with the same window, so every page is
                                            // filtered the same way.
                                            loadSleepItemPage(growthViewModel, next, profileId, a_time, b_time, cacheOption);
                                        } else {
                                            sleepItemsLiveData.postValue(new ArrayList<>(sleepItems));
                                        }
                                    }
                                }
                            });
                        } else  {
                            // Posts a copy of the entries collected so far, without requesting
                            // more pages.
                            sleepItemsLiveData.postValue(new ArrayList<>(sleepItems));
                        }
                  }

                  @Override
                  public void onError(Throwable e) {
                    e.printStackTrace();
                  }

                  @Override
                  public void onComplete() {

                  }
              });
       return sleepItemsLiveData;
    }


    /**
     * Uses the same paging scheme for sleep metadata. Each page holds tracker records, and each
     * record's metadata string is parsed into SleepMetaData periods. A period is kept if it lies
     * wholly inside [a_time, b_time] or if it spans a_time. No dedup map is used, and a fresh load
     * clears only the list.
     */
    public LiveData<List<SleepMetaData>> loadMetaDataPage(SleepViewModel sleepViewModel,
                                                          String token,
                                                          String profileId,
                                                          int a_time,
                                                          int b_time,
                                                          CacheOption cacheOption) {

        final int generation;
        synchronized (this) {
            if (token == null) {
                metaDataGeneration++;
                executor.singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        metaDataItems.clear();
                    }
                });
            }
            generation = metaDataGeneration;
        }
        // Each returned SleepDataList carries the tracker records and the token for the next page.
        Observable<SleepDataList> obsMetaData = sleepViewModel.getSleepData(profileId,
                                                                false, 100, token, cacheOption);
        if (obsMetaData == null)
            return metaDataLiveData;

        obsMetaData.subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Observer() {
                   @Override
                   public void onSubscribe(Disposable d) {
                        disposables.add(d);
                   }

                   @Override
                   public void onNext(Object o) {
                        SleepDataList sleepData = (SleepDataList) o;
                        if (sleepData != null) {
                            executor.singleThreadExecutor.execute(new Runnable() {
                            @Override
                                public void run() {
                                    if (generation != metaDataGeneration) {
                                        return;
                                    }
                                    for (int j=0; j <sleepData.getSleepTrackerDataList().size(); j++) {
                                        // Parsing happens on the executor. A null parse result
                                        // skips that tracker record.
                                        List<SleepMetaData> smdList = SleepDataManager.parseSleepMetaData
                                                    (sleepData.getSleepTrackerDataList().get(j).getSleepMetaDataString());
                                        if (smdList != null) {
                                            for (int k = 0; k < smdList.size(); k++) {
                                                // With a_time 1000 and b_time 2000, a period from
                                                // 1200 to 1800 passes this first test. A period from
                                                // 900 to 1100 passes the second test because it
                                                // spans 1000. A period from 1900 to 2100 fails both
                                                // tests and is dropped.
                                                if (smdList.get(k).getEndEpochValue() <= b_time && smdList.get(k).getStartEpochValue() >= a_time)
                                                {
                                                    metaDataItems.add(smdList.get(k));
                                                } else if (smdList.get(k).getEndEpochValue() >= a_time &&
                                                        smdList.get(k).getStartEpochValue() <= a_time) {
                                                    metaDataItems.add(smdList.get(k));
                                                }
                                            }
                                        }
                                }
                                // This local token shadows the method parameter and holds the next
                                // page's token.
                                String token = sleepData.getNextToken();
                                synchronized (SleepRepository.this) {
                                    if (generation != metaDataGeneration) {
                                        return;
                                    }
                                    if (token != null) {
                                        loadMetaDataPage(sleepViewModel, token, profileId, a_time,
                                                b_time, cacheOption);
                                    } else {
                                        // The posted copy includes every kept period from every
                                        // page of this load.
                                        metaDataLiveData.postValue(new ArrayList<>(metaDataItems));
                                    }
                                }

                                 }
                             });
                        } else  {
                            // A null page posts the periods gathered so far and requests no
                            // further pages.
                            metaDataLiveData.postValue(new ArrayList<>(metaDataItems));
                      }
                   }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });

        return  metaDataLiveData;
    }
}
