package com.valrarel.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.activities.MainActivity;

import org.junit.Test;

import standin.Servers;

/** Job 1: the app started with a stored session goes on to the main screen. */
public class StartJobsTest extends AppTest {

    @Test
    public void storedSessionReachesMainScreen() throws Exception {
        MainActivity main = signedIn();
        waitUntil("device name shown", () -> Servers.DEVICE_NAME.equals(
                ((TextView) main.findViewById(R.id.tv_valrarel_box_name)).getText().toString()));
    }
}
