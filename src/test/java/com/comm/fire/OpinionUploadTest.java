package com.comm.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.base.data.ReviewTableFactory;
import com.comm.init.UserRecords;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OpinionUploadTest {

    @Test
    public void anOpinionLandsInTheRemoteReviewTableWithTheUser() {
        Context context = RuntimeEnvironment.getApplication();
        UserRecords.createRecord(context).setUserId("user-7");
        final ArrayList<Integer> answers = new ArrayList<>();

        // as the opinion dialog sends it
        ScoreUploadFactory.newScoreUpload(context).upload("광고가 너무 많아요", null, new ScoreUploadFactory.ScoreUploadTask.UploadListener() {
            @Override
            public void onUpdate(boolean isTask, int isSuccess, ArrayList<ReviewTableFactory.ReviewEntity> data) {
                answers.add(isSuccess);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());

        final ArrayList<Object> seen = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(context.getPackageName().replace(".", "_")).child("DReviewEty")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        seen.add(snapshot.getValue());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        boolean found = false;
        for (Object value : ((Map<?, ?>) seen.get(0)).values()) {
            Map<?, ?> review = (Map<?, ?>) value;
            if ("광고가 너무 많아요".equals(review.get("msg"))) {
                assertEquals("user-7", review.get("userId"));
                found = true;
            }
        }
        assertTrue(found);
    }
}
