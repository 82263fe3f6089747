/*
 * Runs a timed quiz round of 40 questions from the second question set, with three lives and a
 * three-minute countdown, then opens Result3Activity with the score and the missed questions.
 * onCreate loads and shuffles the questions, shows the first and starts QuizTimer. Every tap goes
 * through checkAnswer, which scores or takes a life, plays effects, and then shows the next
 * question or schedules the end. A non-null timer marks a running round: every ending path cancels
 * and nulls it, and taps are ignored otherwise.
 */
package com.branolix.ivoirethniesquizz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("all")
public class Question3Activity extends android.support.v7.app.AppCompatActivity {

	//variables necessaires
	TextView questionText;
	TextView livesText;
	Button answerButton1;
	Button answerButton2;
	Button answerButton3;
	Button answerButton4;
	TextView scoreText;
	/**
	 * Shuffled in onCreate and read by questionIndex up to index 39, so getSecondQuestions must
	 * return at least 40 entries.
	 */
	List<Question> questions;
	Question currentQuestion;
	/**
	 * Holds missed questions in answer order for the result screen; the Serializable cast there
	 * relies on this being an ArrayList.
	 */
	List<Question> wrongQuestions = new ArrayList<Question>();
	int score = 0;
	/**
	 * With three lives, the second wrong answer leaves one and plays a warning, and the third ends
	 * the round.
	 */
	int lives = 3;
	/**
	 * loadNextQuestion raises this after each question is shown, so while the k-th answer is
	 * checked it holds k.
	 */
	int questionIndex = 0;
	Animation questionAnimation;
	TextView timerText;
	/**
	 * Non-null only while the round runs; the tap handlers test it before scoring.
	 */
	QuizTimer timer;
	// Runs the delayed end steps, so leaving the round or destroying the screen cancels them.
	private Handler handler = new Handler();
	/**
	 * Defaults to true when the preference is missing, which keeps effects silent.
	 */
	Boolean musicOff;

	private AdView adView;

	/**
	 * Separate from Question2Activity's set, because each class has its own static field;
	 * stopAllSounds here stops only effects started through this class.
	 */
	private static HashSet<MediaPlayer> activePlayers = new HashSet<>();

	/**
	 * Starts the effect at one fifth volume and keeps it registered until its completion listener
	 * or stopAllSounds releases it.
	 */
	static void playSound(Context ctx, int resId) {
		final MediaPlayer mp = MediaPlayer.create(ctx, resId);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override public void onCompletion(MediaPlayer p) {
				activePlayers.remove(p);
				p.stop();
				p.release();
			}
		});
		activePlayers.add(mp);
		mp.setVolume(0.2f, 0.2f);
		mp.start();
	}
	static void stopAllSounds() {
		for (MediaPlayer p : activePlayers) {
			if (p != null) {
				p.stop();
				p.release();
			}
		}
		activePlayers.clear();
	}



	/**
	 * Shows currentQuestion with its choices shuffled across the four buttons and writes that
	 * order back into the Question; answers are checked by text, so any button may hold the
	 * correct one.
	 */
	private void loadNextQuestion() {
		questionText.setText(currentQuestion.getQuestion());
		questionText.setAnimation(questionAnimation);

		List<String> choices = Arrays.asList(
				currentQuestion.getChoiceA(), 
				currentQuestion.getChoiceB(), 
				currentQuestion.getChoiceC(), 
				currentQuestion.getChoiceD()
				);
		Collections.shuffle(choices);
		String[] shuffledChoices = choices.toArray(new String[choices.size()]);
		
		currentQuestion.setChoiceA(shuffledChoices[0]);
		currentQuestion.setChoiceB(shuffledChoices[1]);
		currentQuestion.setChoiceC(shuffledChoices[2]);
		currentQuestion.setChoiceD(shuffledChoices[3]);

		answerButton1.setText(currentQuestion.getChoiceA());
		answerButton2.setText(currentQuestion.getChoiceB());
		answerButton3.setText(currentQuestion.getChoiceC());
		answerButton4.setText(currentQuestion.getChoiceD());

		questionIndex++;
	}

	public void addWrongQuestion(Question question){
		wrongQuestions.add(question);

	}

	/**
	 * Checks the tapped text against the answer, then loads the question at questionIndex or, once
	 * 40 are answered, schedules the finish.
	 */
	public void checkAnswer(String answerButtonText) {

		if (currentQuestion.getAnswer().equals(answerButtonText)) {
			score++;

			// Effects play only when musicOff is false; when it is true, running effects are
			// stopped instead.
			if (musicOff){
				stopAllSounds();

			}else {
				stopAllSounds();
				playSound(getApplicationContext(), R.raw.cjuste);
			}
			scoreText.setText(" " + String.valueOf(score) + "/40");
		} else {
			lives--;
			addWrongQuestion(currentQuestion);
			livesText.setText(" × " + String.valueOf(lives));

			if(musicOff){
				stopAllSounds();

			}else{
				stopAllSounds();
				playSound(getApplicationContext(), R.raw.mvrep);
			}

			if(lives==1) {
				if(musicOff){
					stopAllSounds();

				}else{
					playSound(getApplicationContext(), R.raw.restunevie);
				}

			}

			// On the third wrong answer taps stop scoring at once; the effect plays at 2 s and the
			// result screen opens at 7 s.
			if (lives == 0) {
				timer.cancel();
				timer = null;

				handler.postDelayed(new Runnable() {
					public void run() {
						if(musicOff){
							stopAllSounds();
						}else{
							playSound(getApplicationContext(), R.raw.mptvie0);
						};
					}
				}, 2000);

				handler.postDelayed(new Runnable() {
					public void run() {
						Intent intent = new Intent(Question3Activity.this,Result3Activity.class);
						Bundle bundle = new Bundle();
						bundle.putBoolean(getString(R.string.string_jeu_termine), true);
						bundle.putInt(getString(R.string.string_score), score);
						intent.putExtras(bundle);
						intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);
						startActivity(intent);
						Question3Activity.this.finish();
					}
				}, ((4-lives) * 1000)+3000);

			}
		}


		if (questionIndex < 40) {

			currentQuestion = questions.get(questionIndex);
			loadNextQuestion();

			// The next question was just shown; 3 s later the red closing text replaces it and the
			// buttons are hidden. This is posted on questionText, so removing handler's callbacks
			// does not reach it.
			if(lives==0){
				questionText.postDelayed(new Runnable() {

					@Override
					public void run() {
						questionText.setTextColor(Color.parseColor("#FF0000"));
						questionText.setText(R.string.belelou);
						hideAnswerButtons();

					}

				}, 3000);
			}

		} else if (lives > 0) {

			// A last answer that took the last life was already ended by the lives-0 end above.
			// All 40 are answered: nulling timer blocks further scoring. The sound plays at 2 s,
			// the closing text at 3.5 s and the result screen at 6 s.
			timer.cancel();
			timer = null;

			handler.postDelayed(new Runnable() {
				public void run() {
					if (musicOff){
						stopAllSounds();
					}else{
						playSound(getApplicationContext(), R.raw.ptermine);
					}
				}
			}, 2000);

			   	questionText.postDelayed(new Runnable() {

			   		@Override
			   		public void run() {
			   			questionText.setTextColor(Color.parseColor("#ff029f61"));
			   			questionText.setText(R.string.belelou1);
			   			hideAnswerButtons();
			   		  	
			   		}
			   	},3500);

			   	handler.postDelayed(new Runnable() {
					public void run() {
						
						Intent intent = new Intent(Question3Activity.this, Result3Activity.class);
						Bundle bundle = new Bundle();
						bundle.putInt(getString(R.string.string_score), score);
						bundle.putBoolean(getString(R.string.string_jeu_termine), true);
						intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);

						intent.putExtras(bundle);
						startActivity(intent);
						Question3Activity.this.finish();

					}		
				}, 6000);

		}
	}

	/**
	 * GONE hides the buttons and frees their space once the round has ended.
	 */
	public void hideAnswerButtons(){

		answerButton1.setVisibility(View.GONE);
		answerButton2.setVisibility(View.GONE);
		answerButton3.setVisibility(View.GONE);
		answerButton4.setVisibility(View.GONE);

	}

	/**
	 * Asks before leaving; the dialog cannot be cancelled, so only its two buttons close it.
	 */
	@Override
	public void  onBackPressed() {


		if (musicOff){
			stopAllSounds();

		}else{
			playSound(getApplicationContext(), R.raw.annulercettepartie);
			
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.string_annuler_cette_partie)
		.setCancelable(false)
		.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {


				// Cancelling keeps onFinish from opening the result screen after leaving, and
				// nulling stops answers. timer is null if the round has already ended; its pending
				// end steps are dropped.
				if (timer != null) {

					timer.cancel();
					timer = null;
				}
				// Drops pending end steps posted through handler, so a round that has ended does
				// not still open the result screen.
				handler.removeCallbacksAndMessages(null);
				
				// A fresh Handler keeps this return to MainActivity out of reach of the removal
				// just above; it runs after 500 ms with the game-over flag false.
				new Handler().postDelayed(new Runnable() {
					public void run() {

						Intent intent = new Intent(Question3Activity.this, MainActivity.class);
						Bundle bundle = new Bundle();
						bundle.putBoolean(getString(R.string.string_jeu_termine), false);
						intent.putExtras(bundle);
						

						startActivity(intent);
						Question3Activity.this.finish();
						

					}
				}, 500);
			}

		})
		.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				// Closes only the dialog; the countdown keeps going.
				dialog.cancel();

			}

		});
		final AlertDialog alert = builder.create();
		alert.show();


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_question);

		
		questionAnimation = AnimationUtils.loadAnimation(this, R.anim.lefttoright);
		
		adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

		musicOff = getSharedPreferences(getString(R.string.get_shared_preferences), Context.MODE_PRIVATE).getBoolean(getString(R.string.etat_musique), true);


		

		QuizDatabaseHelper db = new QuizDatabaseHelper(this);
		questions = db.getSecondQuestions();
		db.close();

		// Each round plays the first 40 questions of a new random order.
		Collections.shuffle(questions);

		currentQuestion = questions.get(questionIndex);

		questionText = findViewById(R.id.txtQuestion);
		answerButton1 = findViewById(R.id.button1);
		answerButton2 = findViewById(R.id.button2);
		answerButton3 = findViewById(R.id.button3);
		answerButton4 = findViewById(R.id.button4);
		scoreText = findViewById(R.id.score);
		scoreText.setText(" "+String.valueOf(score) + "/40");
		livesText = findViewById(R.id.nbreCoeur);
		timerText = findViewById(R.id.timers);

		loadNextQuestion();
		timerText.setText("03:00");
		livesText.setText(" × " + String.valueOf(lives));
		

		// Three minutes in one-second ticks; the "03:00" text set above covers the time before the
		// first tick.
		timer = new QuizTimer(3*60 * 1000, 1000);
		timer.start();

		questionText.setText(currentQuestion.getQuestion());

		answerButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// A tap counts only while the round runs; afterwards the tapped button is
				// disabled.
				if(timer !=null){
					checkAnswer(answerButton1.getText().toString());
				}else{
					answerButton1.setEnabled(false);
				}
			}
		});

		answerButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if(timer !=null){
					checkAnswer(answerButton2.getText().toString());
				}else{
					answerButton2.setEnabled(false);
				}
			}
		});

		answerButton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(timer !=null){
					checkAnswer(answerButton3.getText().toString());
				}else{
					answerButton3.setEnabled(false);
				}
			}
		});
		answerButton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if(timer !=null){
					checkAnswer(answerButton4.getText().toString());
				}else{
					answerButton4.setEnabled(false);
				}
			}
		});

	}
	/**
	 * Counts down the round, writing each tick into timerText and closing the round when time runs
	 * out.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public class QuizTimer extends CountDownTimer {

		public QuizTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Time is up: shows a red message, hides the buttons, nulls timer so taps only disable
		 * buttons, and opens the result screen after 3 s.
		 */
		@Override
		public void onFinish() {

			questionText.setTextColor(Color.parseColor("#FF0000"));
			questionText.setText(R.string.string_dommage);
			hideAnswerButtons();
			if(musicOff){
				stopAllSounds();
			}else{
				playSound(getApplicationContext(), R.raw.stecoul);

			}

			timer=null;
			handler.postDelayed(new Runnable() {
				public void run() {

					Intent intent = new Intent(Question3Activity.this, Result3Activity.class);
					Bundle bundle = new Bundle();
					bundle.putInt(getString(R.string.string_score), score);
					bundle.putBoolean(getString(R.string.string_jeu_termine), true);
					intent.putExtra(getString(R.string.string_fausse_question), (Serializable) wrongQuestions);

					intent.putExtras(bundle);
					startActivity(intent);
					Question3Activity.this.finish();
				}		
			}, 3000);

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// For 125000 ms this gives 2 minutes minus 0 hours and 125 - 120 = 5 seconds, shown as
			// " 02:05".
			timerText.setText(" "+String.format(Locale.getDefault(), "%02d:%02d",
					TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
							TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
							TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
									TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

		}

	}
	/**
	 * Releases the ad, cancels a countdown that is still running and drops pending end steps.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		if (timer != null) {
			timer.cancel();
		}
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	/**
	 * Pauses the ad view before the activity pauses.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	/**
	 * Resumes the ad view before the activity resumes.
	 */
	@Override
	public void onResume() {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}
}
