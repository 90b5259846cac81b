/*
 * Reacts to Boolean emissions feeding a MediatorLiveData: in modes 0 to 23 a non-null value is
 * written into two AtomicBoolean flags, then the third and fallback flags decide whether to remove
 * both sources from the mediator and post. Even modes post the value when third is set or
 * LocaleUtils.g() returns false, post false when fallback is set and g() returns true, and
 * otherwise wait. Odd modes post the value when third or fallback is set and otherwise wait. Any
 * other mode passes the fields and the value to static methods of AWSSleepTrackerRepository.
 */
package app.feeding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository;

import app.growth.GrowthDataRepository;
import app.pumping.PumpingRepository;
import app.tracker.sytalio.SytalioTrackerRepository;
import app.util.LocaleUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records one of two boolean results and, once the outcome is settled, detaches both sources
 * and posts the result to the merged LiveData. The mode selects which variant runs.
 */
public final class SleepFlagObserver implements Observer {
    /**
     * Chooses the branch in onChanged; the constructors accept any int, and a value outside 0 to
     * 27, such as 28 or -1, falls to the default branch.
     */
    public final int mode;
    /**
     * Written on each non-null value: modes 0, 8, 10, 12, 14, 18 and 20 set it to true, and the
     * other modes up to 23 store the received value itself.
     */
    public final AtomicBoolean first;
    /**
     * Counterpart of first in modes 0 to 23: it receives the value where first is set to true, and
     * true where first receives the value.
     */
    public final AtomicBoolean second;
    /**
     * In modes 0 to 23 this flag is read and never written; when it is set, the received value is
     * posted in both the even and the odd layout.
     */
    public final AtomicBoolean third;
    /**
     * Mediator that receives the settled result; in modes 0 to 23 both sources are removed from it
     * right before each post, and nothing is posted while the outcome is still open.
     */
    public final MediatorLiveData merged;
    /**
     * In modes 0 to 23 sourceOne and sourceTwo are used only as arguments to removeSource, both
     * removed before any post.
     */
    public final LiveData sourceOne;
    public final LiveData sourceTwo;
    /**
     * Second condition for settling: in even modes it matters only when third is clear and
     * LocaleUtils.g() returns true, and then leads to posting false; in odd modes it leads to
     * posting the received value.
     */
    public final AtomicBoolean fallback;

    @Override
    public final void onChanged(Object value) {
        // Cases 0 to 23 alternate between two layouts: even cases can post false through the
        // fallback path, odd cases post nothing but the received value.
        switch (mode) {
            // First becomes true and second stores the value; cases 8, 10, 12, 14, 18 and 20
            // repeat this exact body.
            case 0: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                // A null emission changes no flag and posts nothing, leaving both sources attached
                // so a later non-null value can still settle the outcome.
                if (result != null) {
                    // Both flags are written before third and fallback are read, so if another
                    // observer shares these AtomicBoolean objects, whichever callback runs later
                    // sees the earlier one's writes.
                    first.set(true);
                    second.set(result);
                    boolean thirdSet = third.get();
                    // Settles with the value when third is set or LocaleUtils.g() returns false;
                    // example: value true, third clear, g() false posts true and fallback is never
                    // read.
                    if (thirdSet || !LocaleUtils.g()) {
                        // Removing both sources before posting means merged stops forwarding later
                        // emissions from either of them.
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        // postValue hands the value to the main thread asynchronously; if several
                        // posts land before it runs, observers of merged see only the last one.
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // The value goes to first and true to second; every odd case up to 23 runs this same
            // body without calling LocaleUtils.g().
            case 1: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    // Waits only while third is clear and fallback is not set; example: value
                    // false, third clear, fallback set falls through and posts false, the received
                    // value rather than a fixed one.
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    // Same teardown order as the even cases: both sources are removed before the
                    // value is posted.
                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Follows the case 0 decision but swaps the flag writes, so first stores the value and
            // second becomes true; cases 4, 6, 16 and 22 repeat this body.
            case 2: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    boolean thirdSet = third.get();
                    // Example: value false with third set posts false and removes both sources;
                    // with third clear, g() true and fallback clear, only the flags change.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Identical to case 1: the value is stored in first, true in second, and the value is
            // posted once third or fallback is set.
            case 3: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    // Example: value true, third set, fallback clear passes this check, because
                    // the sources stay attached only when both flags are clear.
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 2, so first holds the value and second becomes true before the
            // third, g() and fallback checks.
            case 4: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    boolean thirdSet = third.get();
                    // Example: value true, third clear, g() true, fallback set removes both
                    // sources and posts false, not the received true.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1; reaching the posting lines requires third or fallback to be set
            // after the flags are written.
            case 5: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 2: first receives the value and second true, then the even-mode
            // decision runs.
            case 6: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                GrowthDataRepository repository = GrowthDataRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    boolean thirdSet = third.get();
                    // With third set the value posts regardless of LocaleUtils.g() and fallback,
                    // because the or short-circuits before g() is called.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1: the value is stored in first and true in second before third and
            // fallback are read.
            case 7: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                GrowthDataRepository repository = GrowthDataRepository.instance;
                // A null value skips all writes here, so it cannot change the flags or detach the
                // sources in this mode.
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 0: first becomes true and second stores the value, then the
            // even-mode decision runs.
            case 8: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                GrowthDataRepository repository = GrowthDataRepository.instance;
                if (result != null) {
                    first.set(true);
                    second.set(result);
                    boolean thirdSet = third.get();
                    // When g() returns true and third is clear, the choice between posting false
                    // and waiting rests on fallback alone.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1; example: value true, third clear, fallback clear returns after the
            // writes, leaving first and second both true with nothing posted.
            case 9: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                GrowthDataRepository repository = GrowthDataRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 0: first becomes true and second holds the value.
            case 10: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                GrowthDataRepository repository = GrowthDataRepository.instance;
                if (result != null) {
                    first.set(true);
                    second.set(result);
                    boolean thirdSet = third.get();
                    // Example: value false, third clear, g() false posts false through the first
                    // branch, and fallback is not read.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1: posts the received value once third or fallback is set; otherwise
            // only first and second change.
            case 11: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                GrowthDataRepository repository = GrowthDataRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 0, with first set to true and second holding the value before the
            // checks.
            case 12: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                SytalioTrackerRepository repository = SytalioTrackerRepository.instance;
                if (result != null) {
                    first.set(true);
                    second.set(result);
                    boolean thirdSet = third.get();
                    // Both settled paths run the same two removeSource calls and differ only in
                    // posting the value versus posting false.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1: the value goes to first, true goes to second, and the
            // third-or-fallback check decides.
            case 13: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                SytalioTrackerRepository repository = SytalioTrackerRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 0: first is set to true and second receives the value.
            case 14: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                SytalioTrackerRepository repository = SytalioTrackerRepository.instance;
                if (result != null) {
                    first.set(true);
                    second.set(result);
                    boolean thirdSet = third.get();
                    // Example: value false, third clear, g() true, fallback clear: both flags are
                    // updated, nothing is posted, and both sources stay attached for the next
                    // emission.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1; with fallback set but third clear the received value is posted,
            // unlike the even cases, which post false there when LocaleUtils.g() returns true.
            case 15: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                SytalioTrackerRepository repository = SytalioTrackerRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 2: first holds the value and second becomes true.
            case 16: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                SytalioTrackerRepository repository = SytalioTrackerRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    boolean thirdSet = third.get();
                    // Example: value false, third clear, g() false posts false in the first branch
                    // even if fallback is set.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1: first takes the value, second takes true, then the odd-mode check
            // runs.
            case 17: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                SytalioTrackerRepository repository = SytalioTrackerRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 0: first becomes true and second stores the value.
            case 18: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                PumpingRepository repository = PumpingRepository.instance;
                if (result != null) {
                    first.set(true);
                    second.set(result);
                    boolean thirdSet = third.get();
                    // Example: value true, third clear, g() true, fallback set posts false and
                    // detaches both sources.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1; the post happens only when third or fallback being set skips the
            // early return.
            case 19: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                PumpingRepository repository = PumpingRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 0: first is set to true and second to the value before the checks.
            case 20: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                PumpingRepository repository = PumpingRepository.instance;
                if (result != null) {
                    first.set(true);
                    second.set(result);
                    boolean thirdSet = third.get();
                    // Example: value false, third set posts false; fallback is not read because
                    // the first branch is taken.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1: writes the value to first and true to second, then posts the value
            // once third or fallback is set.
            case 21: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                PumpingRepository repository = PumpingRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Same body as case 2, the last even case with inline logic: first stores the value
            // and second becomes true.
            case 22: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                AtomicBoolean fallback = this.fallback;
                Boolean result = (Boolean) value;
                PumpingRepository repository = PumpingRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    boolean thirdSet = third.get();
                    // Example: value true, third clear, g() false posts true without reading
                    // fallback.
                    if (thirdSet || !LocaleUtils.g()) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(result);
                    } else if (fallback.get() == true) {
                        merged.removeSource(sourceOne);
                        merged.removeSource(sourceTwo);
                        merged.postValue(false);
                    }
                }
                return;
            }
            // Same as case 1 and the last inline case: the value is posted only when third or
            // fallback is set.
            case 23: {
                AtomicBoolean first = this.first;
                AtomicBoolean second = this.second;
                AtomicBoolean third = this.third;
                AtomicBoolean fallback = this.fallback;
                MediatorLiveData merged = this.merged;
                LiveData sourceOne = this.sourceOne;
                LiveData sourceTwo = this.sourceTwo;
                Boolean result = (Boolean) value;
                PumpingRepository repository = PumpingRepository.instance;
                if (result != null) {
                    first.set(result);
                    second.set(true);
                    // Example: value true, third clear, fallback clear returns here, leaving both
                    // sources attached to merged.
                    if (third.get() == false && fallback.get() != true) {
                        return;
                    }

                    merged.removeSource(sourceOne);
                    merged.removeSource(sourceTwo);
                    merged.postValue(result);
                }
                return;
            }
            // Cases 24 and 26 and the default branch pass fallback after sourceTwo, the same order
            // as the first constructor's parameters.
            case 24:
                AWSSleepTrackerRepository.onDeleteOfflineResponse(this.first, this.second, this.third, this.merged, this.sourceOne, this.sourceTwo, this.fallback, (Boolean) value);
                return;
            // Cases 25 and 27 pass fallback right after third, the same order as the second
            // constructor's parameters, so these calls must keep an order different from cases 24
            // and 26.
            case 25:
                AWSSleepTrackerRepository.onDeleteOnlineResponse(this.first, this.second, this.third, this.fallback, this.merged, this.sourceOne, this.sourceTwo, (Boolean) value);
                return;
            case 26:
                AWSSleepTrackerRepository.onAddOfflineResponse(this.first, this.second, this.third, this.merged, this.sourceOne, this.sourceTwo, this.fallback, (Boolean) value);
                return;
            case 27:
                AWSSleepTrackerRepository.onAddOnlineResponse(this.first, this.second, this.third, this.fallback, this.merged, this.sourceOne, this.sourceTwo, (Boolean) value);
                return;
            // Any mode not matched above, including negative values and values above 27, ends
            // here.
            default:
                AWSSleepTrackerRepository.onUpdateOfflineResponse(this.first, this.second, this.third, this.merged, this.sourceOne, this.sourceTwo, this.fallback, (Boolean) value);
        }
    }

    /**
     * Takes fallback after sourceTwo, matching the argument order of cases 24, 26 and default; no
     * argument is checked, so in modes 0 to 23 a null flag or mediator fails only when a non-null
     * value reaches a call on it.
     */
    public SleepFlagObserver(AtomicBoolean first, AtomicBoolean second, AtomicBoolean third, MediatorLiveData merged, LiveData sourceOne, LiveData sourceTwo, AtomicBoolean fallback, int mode) {
        this.mode = mode;
        // The switch has only a default branch, so each mode stores the same seven references.
        switch (mode) {
            default:
                this.first = first;
                this.second = second;
                this.third = third;
                this.merged = merged;
                this.sourceOne = sourceOne;
                this.sourceTwo = sourceTwo;
                this.fallback = fallback;
        }
    }

    /**
     * Overload that takes fallback right after third, matching the argument order of cases 25 and
     * 27.
     */
    public SleepFlagObserver(AtomicBoolean first, AtomicBoolean second, AtomicBoolean third, AtomicBoolean fallback, MediatorLiveData merged, LiveData sourceOne, LiveData sourceTwo, int mode) {
        this.mode = mode;
        // As in the other constructor, the lone default branch means the mode does not change
        // which fields are assigned.
        switch (mode) {
            default:
                this.first = first;
                this.second = second;
                this.third = third;
                this.fallback = fallback;
                this.merged = merged;
                this.sourceOne = sourceOne;
                this.sourceTwo = sourceTwo;
        }
    }
}
