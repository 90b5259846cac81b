// Stand-in for the FancyShowCaseView tip overlay library (no version served): told when the last tip of a queue is dismissed.
package me.toptas.fancyshowcase.listener;

public interface OnCompleteListener {
    void onComplete();
}
