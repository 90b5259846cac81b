/*
 * Turns a Retrofit call into the RxJava type that the flags fixed at construction ask for. adapt
 * drives the call through an enqueue-based or execute-based observable and can map each response
 * to a result or body wrapper. It applies subscribeOn when a scheduler was given, then converts
 * the stream to Flowable, Single, Maybe, Completable or a plain Observable. The instance is
 * immutable, so one adapter can serve any number of calls.
 */
package app.rx;

import java.lang.reflect.Type;



public final class RxCallAdapter<R> implements retrofit2.CallAdapter<R, Object> {
    /**
     * Retrofit reads this type to choose the converter that decodes the response body.
     */
    public final Type responseType;
    public final io.reactivex.Scheduler scheduler;
    public final boolean isAsync;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    public RxCallAdapter(Type responseType, io.reactivex.Scheduler scheduler, boolean isAsync,
                  boolean isResult, boolean isBody, boolean isFlowable,
                  boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(retrofit2.Call<R> call) {
        io.reactivex.Observable observable;
        // isAsync picks only how the call is driven; the wrapping, scheduling and conversion steps
        // below are the same either way.
        if (isAsync) {
            observable = new CallEnqueueObservable<>(call);
        } else {
            observable = new CallExecuteObservable<>(call);
        }

        // isResult wins over isBody when both are set; with neither set, the stream emits the raw
        // responses.
        if (isResult) {
            observable = new ResultObservable<>(observable);
        } else if (isBody) {
            observable = new BodyObservable<>(observable);
        }

        io.reactivex.Scheduler scheduler = this.scheduler;
        // With a null scheduler, subscription runs on whatever thread subscribes.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        // The output flags are checked in this order and the first true one decides. With none
        // set, the io.reactivex.Observable itself is returned. LATEST keeps only the newest item when the
        // consumer lags.
        if (isFlowable) {
            return observable.toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        }
        // singleOrError fails when the source completes without an item, while singleElement below
        // completes empty in that case.
        if (isSingle) {
            return observable.singleOrError();
        }
        if (isMaybe) {
            return observable.singleElement();
        }
        if (isCompletable) {
            return observable.ignoreElements();
        }
        return observable;
    }
}
