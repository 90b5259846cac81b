// Stand-in for the FancyShowCaseView tip overlay library (no version served): told when a tip of a queue is dismissed, so
// that the next one can be shown.
package me.toptas.fancyshowcase.listener;

public interface OnQueueListener {
    void onNext();
}
