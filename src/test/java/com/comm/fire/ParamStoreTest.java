package com.comm.fire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ParamStoreTest {

    @Test
    public void remoteParametersAreKeptAndServedWhenTheRemoteHasNone() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseReference params = FirebaseDatabase.getInstance()
                .getReference(context.getPackageName().replace(".", "_")).child("DParamEty");
        HashMap<String, Object> int1 = new HashMap<>();
        int1.put("param", "paramInt1");
        int1.put("valueInt", 7);
        params.child("paramInt1").setValue(int1);
        HashMap<String, Object> str2 = new HashMap<>();
        str2.put("param", "paramStr2");
        str2.put("valueStr", "notice");
        params.child("paramStr2").setValue(str2);

        final ArrayList<Integer> loaded = new ArrayList<>();
        ParamStoreFactory.newParamStore(context).load(new ParamStoreFactory.ParamStore.ParamLoadListener() {
            @Override
            public void onParamLoaded(int resultCode) {
                loaded.add(resultCode);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        assertEquals(7, ParamStoreFactory.newParamStore(context).getInt1());
        assertEquals("notice", ParamStoreFactory.newParamStore(context).getStr2());

        // the remote answers nothing: the app goes on with what it kept
        params.setValue(null);
        ParamStoreFactory.newParamStore(context).load(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, ParamStoreFactory.newParamStore(context).getInt1());
        assertEquals("notice", ParamStoreFactory.newParamStore(context).getStr2());
    }
}
