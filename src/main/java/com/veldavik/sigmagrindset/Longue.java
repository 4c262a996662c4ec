/*
 * Shows the player's chad score, kept in static fields of MainActivity, and picks a face and car
 * image from score thresholds. Tapping the ability button spends 300 points to play one of two
 * sounds and add 50 to the score. Both sound players are created in onStart and released in
 * onStop, so the ability button relies on onStart having run first. onResume refreshes the score
 * text and the images each time the screen returns to the foreground.
 */
package com.veldavik.sigmagrindset;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class Longue extends AppCompatActivity {


    TextView textView;
    Button upload;

    ImageView your_face;

    /**
     * Both players are rebuilt on every onStart and released on every onStop, so each start() call
     * depends on that pairing.
     */
    MediaPlayer honk,ah;

    Button ability;
    ImageView your_car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_longue);

        textView = findViewById(R.id.text_points);
        upload = findViewById(R.id.button_upload_rule);
        ability = findViewById(R.id.button_ability);
        your_face = findViewById(R.id.image_face);
        your_car = findViewById(R.id.image_car);

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Longue.this,"THIS IS STILL WORK IN PROGRESS",Toast.LENGTH_LONG).show();
            }
        });

        ability.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UseAbiliy();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        honk = MediaPlayer.create(this,R.raw.honk);
        honk.setLooping(false);
        honk.setVolume(1,1);
        ah = MediaPlayer.create(this,R.raw.ah);
        ah.setLooping(false);
        ah.setVolume(1,1);
        UpdateStatus();
    }

    /**
     * Thresholds are checked in ascending order with no else, so the last one that matches wins.
     * For example, a score of 550 ends on jim (>=500) and car_four (>=500, below 600). Below 100
     * for the face and 120 for the car, the layout's own images stay.
     */
    private void UpdateStatus(){
        if (MainActivity.curent_chad_score >=100)
            your_face.setImageResource(R.drawable.les);
        if (MainActivity.curent_chad_score >=200)
            your_face.setImageResource(R.drawable.rlph);
        if (MainActivity.curent_chad_score >=400)
            your_face.setImageResource(R.drawable.steve);
        if (MainActivity.curent_chad_score >=500)
            your_face.setImageResource(R.drawable.jim);
        if (MainActivity.curent_chad_score >=700)
            your_face.setImageResource(R.drawable.paeblo);
        if (MainActivity.curent_chad_score >=950)
            your_face.setImageResource(R.drawable.wolt);
        if (MainActivity.curent_chad_score >=1200)
            your_face.setImageResource(R.drawable.eug);
        if (MainActivity.curent_chad_score >=2000)
            your_face.setImageResource(R.drawable.gigachad);


        if (MainActivity.curent_chad_score >=120)
            your_car.setImageResource(R.drawable.car_two);
        if (MainActivity.curent_chad_score >=300)
            your_car.setImageResource(R.drawable.car_three);
        if (MainActivity.curent_chad_score >=500)
            your_car.setImageResource(R.drawable.car_four);
        if (MainActivity.curent_chad_score >=600)
            your_car.setImageResource(R.drawable.car_five);
        if (MainActivity.curent_chad_score >=900)
            your_car.setImageResource(R.drawable.car_six);
        if (MainActivity.curent_chad_score >=1150)
            your_car.setImageResource(R.drawable.car_seven);
        if (MainActivity.curent_chad_score >=2000)
            your_car.setImageResource(R.drawable.car_eight);
    }

    @Override
    protected void onResume() {
        super.onResume();
        textView.setText("CURRENT CHAD SCORE: "+MainActivity.curent_chad_score);

        UpdateStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A released player cannot be started again, which is why onStart creates new ones when
        // the screen comes back.
        honk.release();
        ah.release();
    }

    private void UseAbiliy(){
        Random rand = new Random();
        if (MainActivity.points >= 300) {
            // nextInt(5) returns 0 to 4, and only 4 passes the test, so honk plays about one time
            // in five and ah plays otherwise.
            if (rand.nextInt(5) > 3)
                honk.start();
            else
                ah.start();

            // Points are spent only when at least 300 are held; for example, 350 leaves 50.
            MainActivity.points -= 300;
            MainActivity.curent_chad_score += 50;
            // UpdateStatus is not called here, so the images catch up with the new score only on
            // the next onStart or onResume.
            textView.setText("CURRENT CHAD SCORE: "+MainActivity.curent_chad_score);
        }
    }
}
