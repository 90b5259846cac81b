package app.faq;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FAQ list hands the chosen section's title and type on to the FAQ screen, which reads them back. */
@RunWith(RobolectricTestRunner.class)
public class FaqDataFragmentArgsTest {

    @Test
    public void faqScreenReadsTheTitleAndTypeItsCallerSets() {
        LaunchFaqDataFragmentDirections action = new LaunchFaqDataFragmentDirections("Sleep", "sleep_faq", null);
        FaqDataFragmentArgs args = FaqDataFragmentArgs.fromBundle(action.getArguments());
        assertEquals("Sleep", args.getFaqsTitle());
        assertEquals("sleep_faq", args.getFaqType());
    }
}
