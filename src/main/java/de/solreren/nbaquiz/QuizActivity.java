/*
 * Runs one quiz round on screen. It loads 880 string-array resources into question lists and plays
 * them in the order held in arrayQuestions, putting each question's four answers on buttons in
 * shuffled order under a 31-second countdown. A tap goes through checkAnswer into correctAnswer or
 * wrongAnswer, and a timeout goes through the timer's onFinish; both color the buttons, and
 * loadNextQuestionNormal or loadNextQuestionLong then either schedules NextQuestion on the shared
 * handler or calls endGame. In the "normal" game type a round lasts maxQuestionLength questions
 * and scores the seconds left; any other type adds one point per correct answer and stops at the
 * first wrong answer or after the last question. endGame shows an interstitial ad if one has
 * loaded, and the ad callbacks or the no-ad path then open ResultActivity with the score, while
 * the fields i, answer, score, timerCount and mistake carry the state between these steps.
 */
package de.solreren.nbaquiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Random;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the interstitial loaded in onCreate. It stays null until the load callback fires, and
     * goes back to null when loading fails or once the ad has been shown. showInterstitial uses
     * this value to choose between showing the ad and going straight to the results.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;
    /**
     * Running total shown in the Score view and handed to ResultActivity. In the "normal" game
     * type each correct answer adds the whole seconds left on the countdown, in the other mode it
     * adds one; wrong answers and timeouts never change it.
     */
    int score = 0;
    /**
     * Correct answer of the question on screen, taken from index 1 of its list. checkAnswer and
     * setCorrectButtonColor compare button texts against this exact object with ==, so a match
     * needs the very String instance that was passed to setText.
     */
    private String answer;
    /**
     * Position in arrayQuestions of the question on screen, starting at 0; arrayQuestions[i] gives
     * its index into quizArray. The load methods advance it before NextQuestion runs, which is why
     * the counter text uses i + 1.
     */
    private int i;

    /**
     * Countdown length in milliseconds, set to 31000 before every question; updateScore divides it
     * by 1000 to get the 31 seconds a question starts with.
     */
    int timerTime;
    /**
     * Most recent countdown. startTimer replaces it for each question, and correctAnswer,
     * wrongAnswer and the back dialog cancel only this one.
     */
    CountDownTimer timer;
    /**
     * Posts every delayed step of the game, so leaving the game can remove them all at once.
     */
    private final Handler handler = new Handler();
    /**
     * Number of onTick calls since the current countdown started. startTimer resets it to 0, and
     * updateScore subtracts it from 31 to score a correct answer.
     */
    int timerCount;

    /**
     * One list per question, in resource order: the question text at index 0, the correct answer
     * at 1 and three wrong answers at 2 to 4.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();
    /**
     * Number of questions in a "normal" round, read from the launch intent. loadNextQuestionNormal
     * ends the round once i reaches maxQuestionLength - 1, and the counter shows this value as its
     * denominator.
     */
    int maxQuestionLength;
    /**
     * Total number of loaded questions, 880; it sizes the play order and is the limit for the
     * other game mode.
     */
    int questionLength;
    /**
     * Play order: index i holds the quizArray index of the question shown at position i.
     */
    private int[] arrayQuestions;
    Random random;

    /**
     * Shared singleton, read once in onCreate for the game type.
     */
    Globals sharedData = Globals.getInstance();
    /**
     * Game mode, compared with equals against "normal" in every branch. Any other value, including
     * different letter case, takes the long-mode path with one point per correct answer and no
     * question counter.
     */
    String gameType;
    /**
     * Long-mode flag, false by default. wrongAnswer sets it just before calling
     * loadNextQuestionLong, which then ends the round instead of advancing.
     */
    boolean mistake;

    /**
     * Views bound in onCreate after setContentView; they are null before that binding.
     */
    TextView Question;
    TextView Score;
    TextView CurrentQuestion;
    Button ButtonA;
    Button ButtonB;
    Button ButtonC;
    Button ButtonD;
    /**
     * Shows whole seconds left; onTick writes it and onFinish sets it to 0.
     */
    TextView Timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views and return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        // The ad request goes out right after initialize, without waiting for the completion
        // listener, which is empty. The load result arrives later through the callback below.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs while the quiz is played. If it has not finished or has failed by the time
        // endGame fires, mInterstitialAd is still null and showInterstitial skips the ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Store the ad so showInterstitial can find it, and attach the full-screen
                        // callback now so that each later outcome of showing it is handled.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        // Dismissing the ad and failing to show it both lead to
                        // goToResultActivity, so the results screen follows whichever way the ad
                        // ends. Being shown alone does not navigate.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                goToResultActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                goToResultActivity();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clear the field once the ad is on screen, so a later
                                // showInterstitial call would take the no-ad path instead of
                                // showing this ad again.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("TAG", adError.getMessage());
                        // A failed load leaves the field null, which later sends endGame straight
                        // to the results.
                        mInterstitialAd = null;

            }
        });

        // The launching intent must carry extras. getExtras returns null when it has none, and the
        // getInt call below would then throw a NullPointerException.
        Intent iin = getIntent();
        Bundle b = iin.getExtras();
        // Bundle.getInt returns 0 when "key" is absent. The value must lie between 1 and
        // questionLength for loadNextQuestionNormal to stop inside arrayQuestions; for example, 10
        // plays the questions at positions 0 to 9.
        maxQuestionLength = b.getInt("key"); // use this length since we dont want to go over this ("normal game")
        // Read once here. FirstQuestion, NextQuestion, onFinish, correctAnswer, wrongAnswer and
        // updateScore all branch on this value, and it must be non-null for their equals calls.
        gameType = sharedData.getGameType();
        Resources resources = getResources();

        // Each resource array becomes one question, and its position here is its quizArray index,
        // so q1 is index 0 and q880 is index 879. Every array must hold at least five strings in
        // the order question, correct answer, three wrong answers. A shorter one makes the copy
        // loop below throw, and extra strings are ignored.
        String[][] allQuestions = new String[][]{resources.getStringArray(R.array.q1),
                resources.getStringArray(R.array.q2),
                resources.getStringArray(R.array.q3),
                resources.getStringArray(R.array.q4),
                resources.getStringArray(R.array.q5),
                resources.getStringArray(R.array.q6),
                resources.getStringArray(R.array.q7),
                resources.getStringArray(R.array.q8),
                resources.getStringArray(R.array.q9),
                resources.getStringArray(R.array.q10),
                resources.getStringArray(R.array.q11),
                resources.getStringArray(R.array.q12),
                resources.getStringArray(R.array.q13),
                resources.getStringArray(R.array.q14),
                resources.getStringArray(R.array.q15),
                resources.getStringArray(R.array.q16),
                resources.getStringArray(R.array.q17),
                resources.getStringArray(R.array.q18),
                resources.getStringArray(R.array.q19),
                resources.getStringArray(R.array.q20),
                resources.getStringArray(R.array.q21),
                resources.getStringArray(R.array.q22),
                resources.getStringArray(R.array.q23),
                resources.getStringArray(R.array.q24),
                resources.getStringArray(R.array.q25),
                resources.getStringArray(R.array.q26),
                resources.getStringArray(R.array.q27),
                resources.getStringArray(R.array.q28),
                resources.getStringArray(R.array.q29),
                resources.getStringArray(R.array.q30),
                resources.getStringArray(R.array.q31),
                resources.getStringArray(R.array.q32),
                resources.getStringArray(R.array.q33),
                resources.getStringArray(R.array.q34),
                resources.getStringArray(R.array.q35),
                resources.getStringArray(R.array.q36),
                resources.getStringArray(R.array.q37),
                resources.getStringArray(R.array.q38),
                resources.getStringArray(R.array.q39),
                resources.getStringArray(R.array.q40),
                resources.getStringArray(R.array.q41),
                resources.getStringArray(R.array.q42),
                resources.getStringArray(R.array.q43),
                resources.getStringArray(R.array.q44),
                resources.getStringArray(R.array.q45),
                resources.getStringArray(R.array.q46),
                resources.getStringArray(R.array.q47),
                resources.getStringArray(R.array.q48),
                resources.getStringArray(R.array.q49),
                resources.getStringArray(R.array.q50),
                resources.getStringArray(R.array.q51),
                resources.getStringArray(R.array.q52),
                resources.getStringArray(R.array.q53),
                resources.getStringArray(R.array.q54),
                resources.getStringArray(R.array.q55),
                resources.getStringArray(R.array.q56),
                resources.getStringArray(R.array.q57),
                resources.getStringArray(R.array.q58),
                resources.getStringArray(R.array.q59),
                resources.getStringArray(R.array.q60),
                resources.getStringArray(R.array.q61),
                resources.getStringArray(R.array.q62),
                resources.getStringArray(R.array.q63),
                resources.getStringArray(R.array.q64),
                resources.getStringArray(R.array.q65),
                resources.getStringArray(R.array.q66),
                resources.getStringArray(R.array.q67),
                resources.getStringArray(R.array.q68),
                resources.getStringArray(R.array.q69),
                resources.getStringArray(R.array.q70),
                resources.getStringArray(R.array.q71),
                resources.getStringArray(R.array.q72),
                resources.getStringArray(R.array.q73),
                resources.getStringArray(R.array.q74),
                resources.getStringArray(R.array.q75),
                resources.getStringArray(R.array.q76),
                resources.getStringArray(R.array.q77),
                resources.getStringArray(R.array.q78),
                resources.getStringArray(R.array.q79),
                resources.getStringArray(R.array.q80),
                resources.getStringArray(R.array.q81),
                resources.getStringArray(R.array.q82),
                resources.getStringArray(R.array.q83),
                resources.getStringArray(R.array.q84),
                resources.getStringArray(R.array.q85),
                resources.getStringArray(R.array.q86),
                resources.getStringArray(R.array.q87),
                resources.getStringArray(R.array.q88),
                resources.getStringArray(R.array.q89),
                resources.getStringArray(R.array.q90),
                resources.getStringArray(R.array.q91),
                resources.getStringArray(R.array.q92),
                resources.getStringArray(R.array.q93),
                resources.getStringArray(R.array.q94),
                resources.getStringArray(R.array.q95),
                resources.getStringArray(R.array.q96),
                resources.getStringArray(R.array.q97),
                resources.getStringArray(R.array.q98),
                resources.getStringArray(R.array.q99),
                resources.getStringArray(R.array.q100),
                resources.getStringArray(R.array.q101),
                resources.getStringArray(R.array.q102),
                resources.getStringArray(R.array.q103),
                resources.getStringArray(R.array.q104),
                resources.getStringArray(R.array.q105),
                resources.getStringArray(R.array.q106),
                resources.getStringArray(R.array.q107),
                resources.getStringArray(R.array.q108),
                resources.getStringArray(R.array.q109),
                resources.getStringArray(R.array.q110),
                resources.getStringArray(R.array.q111),
                resources.getStringArray(R.array.q112),
                resources.getStringArray(R.array.q113),
                resources.getStringArray(R.array.q114),
                resources.getStringArray(R.array.q115),
                resources.getStringArray(R.array.q116),
                resources.getStringArray(R.array.q117),
                resources.getStringArray(R.array.q118),
                resources.getStringArray(R.array.q119),
                resources.getStringArray(R.array.q120),
                resources.getStringArray(R.array.q121),
                resources.getStringArray(R.array.q122),
                resources.getStringArray(R.array.q123),
                resources.getStringArray(R.array.q124),
                resources.getStringArray(R.array.q125),
                resources.getStringArray(R.array.q126),
                resources.getStringArray(R.array.q127),
                resources.getStringArray(R.array.q128),
                resources.getStringArray(R.array.q129),
                resources.getStringArray(R.array.q130),
                resources.getStringArray(R.array.q131),
                resources.getStringArray(R.array.q132),
                resources.getStringArray(R.array.q133),
                resources.getStringArray(R.array.q134),
                resources.getStringArray(R.array.q135),
                resources.getStringArray(R.array.q136),
                resources.getStringArray(R.array.q137),
                resources.getStringArray(R.array.q138),
                resources.getStringArray(R.array.q139),
                resources.getStringArray(R.array.q140),
                resources.getStringArray(R.array.q141),
                resources.getStringArray(R.array.q142),
                resources.getStringArray(R.array.q143),
                resources.getStringArray(R.array.q144),
                resources.getStringArray(R.array.q145),
                resources.getStringArray(R.array.q146),
                resources.getStringArray(R.array.q147),
                resources.getStringArray(R.array.q148),
                resources.getStringArray(R.array.q149),
                resources.getStringArray(R.array.q150),
                resources.getStringArray(R.array.q151),
                resources.getStringArray(R.array.q152),
                resources.getStringArray(R.array.q153),
                resources.getStringArray(R.array.q154),
                resources.getStringArray(R.array.q155),
                resources.getStringArray(R.array.q156),
                resources.getStringArray(R.array.q157),
                resources.getStringArray(R.array.q158),
                resources.getStringArray(R.array.q159),
                resources.getStringArray(R.array.q160),
                resources.getStringArray(R.array.q161),
                resources.getStringArray(R.array.q162),
                resources.getStringArray(R.array.q163),
                resources.getStringArray(R.array.q164),
                resources.getStringArray(R.array.q165),
                resources.getStringArray(R.array.q166),
                resources.getStringArray(R.array.q167),
                resources.getStringArray(R.array.q168),
                resources.getStringArray(R.array.q169),
                resources.getStringArray(R.array.q170),
                resources.getStringArray(R.array.q171),
                resources.getStringArray(R.array.q172),
                resources.getStringArray(R.array.q173),
                resources.getStringArray(R.array.q174),
                resources.getStringArray(R.array.q175),
                resources.getStringArray(R.array.q176),
                resources.getStringArray(R.array.q177),
                resources.getStringArray(R.array.q178),
                resources.getStringArray(R.array.q179),
                resources.getStringArray(R.array.q180),
                resources.getStringArray(R.array.q181),
                resources.getStringArray(R.array.q182),
                resources.getStringArray(R.array.q183),
                resources.getStringArray(R.array.q184),
                resources.getStringArray(R.array.q185),
                resources.getStringArray(R.array.q186),
                resources.getStringArray(R.array.q187),
                resources.getStringArray(R.array.q188),
                resources.getStringArray(R.array.q189),
                resources.getStringArray(R.array.q190),
                resources.getStringArray(R.array.q191),
                resources.getStringArray(R.array.q192),
                resources.getStringArray(R.array.q193),
                resources.getStringArray(R.array.q194),
                resources.getStringArray(R.array.q195),
                resources.getStringArray(R.array.q196),
                resources.getStringArray(R.array.q197),
                resources.getStringArray(R.array.q198),
                resources.getStringArray(R.array.q199),
                resources.getStringArray(R.array.q200),
                resources.getStringArray(R.array.q201),
                resources.getStringArray(R.array.q202),
                resources.getStringArray(R.array.q203),
                resources.getStringArray(R.array.q204),
                resources.getStringArray(R.array.q205),
                resources.getStringArray(R.array.q206),
                resources.getStringArray(R.array.q207),
                resources.getStringArray(R.array.q208),
                resources.getStringArray(R.array.q209),
                resources.getStringArray(R.array.q210),
                resources.getStringArray(R.array.q211),
                resources.getStringArray(R.array.q212),
                resources.getStringArray(R.array.q213),
                resources.getStringArray(R.array.q214),
                resources.getStringArray(R.array.q215),
                resources.getStringArray(R.array.q216),
                resources.getStringArray(R.array.q217),
                resources.getStringArray(R.array.q218),
                resources.getStringArray(R.array.q219),
                resources.getStringArray(R.array.q220),
                resources.getStringArray(R.array.q221),
                resources.getStringArray(R.array.q222),
                resources.getStringArray(R.array.q223),
                resources.getStringArray(R.array.q224),
                resources.getStringArray(R.array.q225),
                resources.getStringArray(R.array.q226),
                resources.getStringArray(R.array.q227),
                resources.getStringArray(R.array.q228),
                resources.getStringArray(R.array.q229),
                resources.getStringArray(R.array.q230),
                resources.getStringArray(R.array.q231),
                resources.getStringArray(R.array.q232),
                resources.getStringArray(R.array.q233),
                resources.getStringArray(R.array.q234),
                resources.getStringArray(R.array.q235),
                resources.getStringArray(R.array.q236),
                resources.getStringArray(R.array.q237),
                resources.getStringArray(R.array.q238),
                resources.getStringArray(R.array.q239),
                resources.getStringArray(R.array.q240),
                resources.getStringArray(R.array.q241),
                resources.getStringArray(R.array.q242),
                resources.getStringArray(R.array.q243),
                resources.getStringArray(R.array.q244),
                resources.getStringArray(R.array.q245),
                resources.getStringArray(R.array.q246),
                resources.getStringArray(R.array.q247),
                resources.getStringArray(R.array.q248),
                resources.getStringArray(R.array.q249),
                resources.getStringArray(R.array.q250),
                resources.getStringArray(R.array.q251),
                resources.getStringArray(R.array.q252),
                resources.getStringArray(R.array.q253),
                resources.getStringArray(R.array.q254),
                resources.getStringArray(R.array.q255),
                resources.getStringArray(R.array.q256),
                resources.getStringArray(R.array.q257),
                resources.getStringArray(R.array.q258),
                resources.getStringArray(R.array.q259),
                resources.getStringArray(R.array.q260),
                resources.getStringArray(R.array.q261),
                resources.getStringArray(R.array.q262),
                resources.getStringArray(R.array.q263),
                resources.getStringArray(R.array.q264),
                resources.getStringArray(R.array.q265),
                resources.getStringArray(R.array.q266),
                resources.getStringArray(R.array.q267),
                resources.getStringArray(R.array.q268),
                resources.getStringArray(R.array.q269),
                resources.getStringArray(R.array.q270),
                resources.getStringArray(R.array.q271),
                resources.getStringArray(R.array.q272),
                resources.getStringArray(R.array.q273),
                resources.getStringArray(R.array.q274),
                resources.getStringArray(R.array.q275),
                resources.getStringArray(R.array.q276),
                resources.getStringArray(R.array.q277),
                resources.getStringArray(R.array.q278),
                resources.getStringArray(R.array.q279),
                resources.getStringArray(R.array.q280),
                resources.getStringArray(R.array.q281),
                resources.getStringArray(R.array.q282),
                resources.getStringArray(R.array.q283),
                resources.getStringArray(R.array.q284),
                resources.getStringArray(R.array.q285),
                resources.getStringArray(R.array.q286),
                resources.getStringArray(R.array.q287),
                resources.getStringArray(R.array.q288),
                resources.getStringArray(R.array.q289),
                resources.getStringArray(R.array.q290),
                resources.getStringArray(R.array.q291),
                resources.getStringArray(R.array.q292),
                resources.getStringArray(R.array.q293),
                resources.getStringArray(R.array.q294),
                resources.getStringArray(R.array.q295),
                resources.getStringArray(R.array.q296),
                resources.getStringArray(R.array.q297),
                resources.getStringArray(R.array.q298),
                resources.getStringArray(R.array.q299),
                resources.getStringArray(R.array.q300),
                resources.getStringArray(R.array.q301),
                resources.getStringArray(R.array.q302),
                resources.getStringArray(R.array.q303),
                resources.getStringArray(R.array.q304),
                resources.getStringArray(R.array.q305),
                resources.getStringArray(R.array.q306),
                resources.getStringArray(R.array.q307),
                resources.getStringArray(R.array.q308),
                resources.getStringArray(R.array.q309),
                resources.getStringArray(R.array.q310),
                resources.getStringArray(R.array.q311),
                resources.getStringArray(R.array.q312),
                resources.getStringArray(R.array.q313),
                resources.getStringArray(R.array.q314),
                resources.getStringArray(R.array.q315),
                resources.getStringArray(R.array.q316),
                resources.getStringArray(R.array.q317),
                resources.getStringArray(R.array.q318),
                resources.getStringArray(R.array.q319),
                resources.getStringArray(R.array.q320),
                resources.getStringArray(R.array.q321),
                resources.getStringArray(R.array.q322),
                resources.getStringArray(R.array.q323),
                resources.getStringArray(R.array.q324),
                resources.getStringArray(R.array.q325),
                resources.getStringArray(R.array.q326),
                resources.getStringArray(R.array.q327),
                resources.getStringArray(R.array.q328),
                resources.getStringArray(R.array.q329),
                resources.getStringArray(R.array.q330),
                resources.getStringArray(R.array.q331),
                resources.getStringArray(R.array.q332),
                resources.getStringArray(R.array.q333),
                resources.getStringArray(R.array.q334),
                resources.getStringArray(R.array.q335),
                resources.getStringArray(R.array.q336),
                resources.getStringArray(R.array.q337),
                resources.getStringArray(R.array.q338),
                resources.getStringArray(R.array.q339),
                resources.getStringArray(R.array.q340),
                resources.getStringArray(R.array.q341),
                resources.getStringArray(R.array.q342),
                resources.getStringArray(R.array.q343),
                resources.getStringArray(R.array.q344),
                resources.getStringArray(R.array.q345),
                resources.getStringArray(R.array.q346),
                resources.getStringArray(R.array.q347),
                resources.getStringArray(R.array.q348),
                resources.getStringArray(R.array.q349),
                resources.getStringArray(R.array.q350),
                resources.getStringArray(R.array.q351),
                resources.getStringArray(R.array.q352),
                resources.getStringArray(R.array.q353),
                resources.getStringArray(R.array.q354),
                resources.getStringArray(R.array.q355),
                resources.getStringArray(R.array.q356),
                resources.getStringArray(R.array.q357),
                resources.getStringArray(R.array.q358),
                resources.getStringArray(R.array.q359),
                resources.getStringArray(R.array.q360),
                resources.getStringArray(R.array.q361),
                resources.getStringArray(R.array.q362),
                resources.getStringArray(R.array.q363),
                resources.getStringArray(R.array.q364),
                resources.getStringArray(R.array.q365),
                resources.getStringArray(R.array.q366),
                resources.getStringArray(R.array.q367),
                resources.getStringArray(R.array.q368),
                resources.getStringArray(R.array.q369),
                resources.getStringArray(R.array.q370),
                resources.getStringArray(R.array.q371),
                resources.getStringArray(R.array.q372),
                resources.getStringArray(R.array.q373),
                resources.getStringArray(R.array.q374),
                resources.getStringArray(R.array.q375),
                resources.getStringArray(R.array.q376),
                resources.getStringArray(R.array.q377),
                resources.getStringArray(R.array.q378),
                resources.getStringArray(R.array.q379),
                resources.getStringArray(R.array.q380),
                resources.getStringArray(R.array.q381),
                resources.getStringArray(R.array.q382),
                resources.getStringArray(R.array.q383),
                resources.getStringArray(R.array.q384),
                resources.getStringArray(R.array.q385),
                resources.getStringArray(R.array.q386),
                resources.getStringArray(R.array.q387),
                resources.getStringArray(R.array.q388),
                resources.getStringArray(R.array.q389),
                resources.getStringArray(R.array.q390),
                resources.getStringArray(R.array.q391),
                resources.getStringArray(R.array.q392),
                resources.getStringArray(R.array.q393),
                resources.getStringArray(R.array.q394),
                resources.getStringArray(R.array.q395),
                resources.getStringArray(R.array.q396),
                resources.getStringArray(R.array.q397),
                resources.getStringArray(R.array.q398),
                resources.getStringArray(R.array.q399),
                resources.getStringArray(R.array.q400),
                resources.getStringArray(R.array.q401),
                resources.getStringArray(R.array.q402),
                resources.getStringArray(R.array.q403),
                resources.getStringArray(R.array.q404),
                resources.getStringArray(R.array.q405),
                resources.getStringArray(R.array.q406),
                resources.getStringArray(R.array.q407),
                resources.getStringArray(R.array.q408),
                resources.getStringArray(R.array.q409),
                resources.getStringArray(R.array.q410),
                resources.getStringArray(R.array.q411),
                resources.getStringArray(R.array.q412),
                resources.getStringArray(R.array.q413),
                resources.getStringArray(R.array.q414),
                resources.getStringArray(R.array.q415),
                resources.getStringArray(R.array.q416),
                resources.getStringArray(R.array.q417),
                resources.getStringArray(R.array.q418),
                resources.getStringArray(R.array.q419),
                resources.getStringArray(R.array.q420),
                resources.getStringArray(R.array.q421),
                resources.getStringArray(R.array.q422),
                resources.getStringArray(R.array.q423),
                resources.getStringArray(R.array.q424),
                resources.getStringArray(R.array.q425),
                resources.getStringArray(R.array.q426),
                resources.getStringArray(R.array.q427),
                resources.getStringArray(R.array.q428),
                resources.getStringArray(R.array.q429),
                resources.getStringArray(R.array.q430),
                resources.getStringArray(R.array.q431),
                resources.getStringArray(R.array.q432),
                resources.getStringArray(R.array.q433),
                resources.getStringArray(R.array.q434),
                resources.getStringArray(R.array.q435),
                resources.getStringArray(R.array.q436),
                resources.getStringArray(R.array.q437),
                resources.getStringArray(R.array.q438),
                resources.getStringArray(R.array.q439),
                resources.getStringArray(R.array.q440),
                resources.getStringArray(R.array.q441),
                resources.getStringArray(R.array.q442),
                resources.getStringArray(R.array.q443),
                resources.getStringArray(R.array.q444),
                resources.getStringArray(R.array.q445),
                resources.getStringArray(R.array.q446),
                resources.getStringArray(R.array.q447),
                resources.getStringArray(R.array.q448),
                resources.getStringArray(R.array.q449),
                resources.getStringArray(R.array.q450),
                resources.getStringArray(R.array.q451),
                resources.getStringArray(R.array.q452),
                resources.getStringArray(R.array.q453),
                resources.getStringArray(R.array.q454),
                resources.getStringArray(R.array.q455),
                resources.getStringArray(R.array.q456),
                resources.getStringArray(R.array.q457),
                resources.getStringArray(R.array.q458),
                resources.getStringArray(R.array.q459),
                resources.getStringArray(R.array.q460),
                resources.getStringArray(R.array.q461),
                resources.getStringArray(R.array.q462),
                resources.getStringArray(R.array.q463),
                resources.getStringArray(R.array.q464),
                resources.getStringArray(R.array.q465),
                resources.getStringArray(R.array.q466),
                resources.getStringArray(R.array.q467),
                resources.getStringArray(R.array.q468),
                resources.getStringArray(R.array.q469),
                resources.getStringArray(R.array.q470),
                resources.getStringArray(R.array.q471),
                resources.getStringArray(R.array.q472),
                resources.getStringArray(R.array.q473),
                resources.getStringArray(R.array.q474),
                resources.getStringArray(R.array.q475),
                resources.getStringArray(R.array.q476),
                resources.getStringArray(R.array.q477),
                resources.getStringArray(R.array.q478),
                resources.getStringArray(R.array.q479),
                resources.getStringArray(R.array.q480),
                resources.getStringArray(R.array.q481),
                resources.getStringArray(R.array.q482),
                resources.getStringArray(R.array.q483),
                resources.getStringArray(R.array.q484),
                resources.getStringArray(R.array.q485),
                resources.getStringArray(R.array.q486),
                resources.getStringArray(R.array.q487),
                resources.getStringArray(R.array.q488),
                resources.getStringArray(R.array.q489),
                resources.getStringArray(R.array.q490),
                resources.getStringArray(R.array.q491),
                resources.getStringArray(R.array.q492),
                resources.getStringArray(R.array.q493),
                resources.getStringArray(R.array.q494),
                resources.getStringArray(R.array.q495),
                resources.getStringArray(R.array.q496),
                resources.getStringArray(R.array.q497),
                resources.getStringArray(R.array.q498),
                resources.getStringArray(R.array.q499),
                resources.getStringArray(R.array.q500),
                resources.getStringArray(R.array.q501),
                resources.getStringArray(R.array.q502),
                resources.getStringArray(R.array.q503),
                resources.getStringArray(R.array.q504),
                resources.getStringArray(R.array.q505),
                resources.getStringArray(R.array.q506),
                resources.getStringArray(R.array.q507),
                resources.getStringArray(R.array.q508),
                resources.getStringArray(R.array.q509),
                resources.getStringArray(R.array.q510),
                resources.getStringArray(R.array.q511),
                resources.getStringArray(R.array.q512),
                resources.getStringArray(R.array.q513),
                resources.getStringArray(R.array.q514),
                resources.getStringArray(R.array.q515),
                resources.getStringArray(R.array.q516),
                resources.getStringArray(R.array.q517),
                resources.getStringArray(R.array.q518),
                resources.getStringArray(R.array.q519),
                resources.getStringArray(R.array.q520),
                resources.getStringArray(R.array.q521),
                resources.getStringArray(R.array.q522),
                resources.getStringArray(R.array.q523),
                resources.getStringArray(R.array.q524),
                resources.getStringArray(R.array.q525),
                resources.getStringArray(R.array.q526),
                resources.getStringArray(R.array.q527),
                resources.getStringArray(R.array.q528),
                resources.getStringArray(R.array.q529),
                resources.getStringArray(R.array.q530),
                resources.getStringArray(R.array.q531),
                resources.getStringArray(R.array.q532),
                resources.getStringArray(R.array.q533),
                resources.getStringArray(R.array.q534),
                resources.getStringArray(R.array.q535),
                resources.getStringArray(R.array.q536),
                resources.getStringArray(R.array.q537),
                resources.getStringArray(R.array.q538),
                resources.getStringArray(R.array.q539),
                resources.getStringArray(R.array.q540),
                resources.getStringArray(R.array.q541),
                resources.getStringArray(R.array.q542),
                resources.getStringArray(R.array.q543),
                resources.getStringArray(R.array.q544),
                resources.getStringArray(R.array.q545),
                resources.getStringArray(R.array.q546),
                resources.getStringArray(R.array.q547),
                resources.getStringArray(R.array.q548),
                resources.getStringArray(R.array.q549),
                resources.getStringArray(R.array.q550),
                resources.getStringArray(R.array.q551),
                resources.getStringArray(R.array.q552),
                resources.getStringArray(R.array.q553),
                resources.getStringArray(R.array.q554),
                resources.getStringArray(R.array.q555),
                resources.getStringArray(R.array.q556),
                resources.getStringArray(R.array.q557),
                resources.getStringArray(R.array.q558),
                resources.getStringArray(R.array.q559),
                resources.getStringArray(R.array.q560),
                resources.getStringArray(R.array.q561),
                resources.getStringArray(R.array.q562),
                resources.getStringArray(R.array.q563),
                resources.getStringArray(R.array.q564),
                resources.getStringArray(R.array.q565),
                resources.getStringArray(R.array.q566),
                resources.getStringArray(R.array.q567),
                resources.getStringArray(R.array.q568),
                resources.getStringArray(R.array.q569),
                resources.getStringArray(R.array.q570),
                resources.getStringArray(R.array.q571),
                resources.getStringArray(R.array.q572),
                resources.getStringArray(R.array.q573),
                resources.getStringArray(R.array.q574),
                resources.getStringArray(R.array.q575),
                resources.getStringArray(R.array.q576),
                resources.getStringArray(R.array.q577),
                resources.getStringArray(R.array.q578),
                resources.getStringArray(R.array.q579),
                resources.getStringArray(R.array.q580),
                resources.getStringArray(R.array.q581),
                resources.getStringArray(R.array.q582),
                resources.getStringArray(R.array.q583),
                resources.getStringArray(R.array.q584),
                resources.getStringArray(R.array.q585),
                resources.getStringArray(R.array.q586),
                resources.getStringArray(R.array.q587),
                resources.getStringArray(R.array.q588),
                resources.getStringArray(R.array.q589),
                resources.getStringArray(R.array.q590),
                resources.getStringArray(R.array.q591),
                resources.getStringArray(R.array.q592),
                resources.getStringArray(R.array.q593),
                resources.getStringArray(R.array.q594),
                resources.getStringArray(R.array.q595),
                resources.getStringArray(R.array.q596),
                resources.getStringArray(R.array.q597),
                resources.getStringArray(R.array.q598),
                resources.getStringArray(R.array.q599),
                resources.getStringArray(R.array.q600),
                resources.getStringArray(R.array.q601),
                resources.getStringArray(R.array.q602),
                resources.getStringArray(R.array.q603),
                resources.getStringArray(R.array.q604),
                resources.getStringArray(R.array.q605),
                resources.getStringArray(R.array.q606),
                resources.getStringArray(R.array.q607),
                resources.getStringArray(R.array.q608),
                resources.getStringArray(R.array.q609),
                resources.getStringArray(R.array.q610),
                resources.getStringArray(R.array.q611),
                resources.getStringArray(R.array.q612),
                resources.getStringArray(R.array.q613),
                resources.getStringArray(R.array.q614),
                resources.getStringArray(R.array.q615),
                resources.getStringArray(R.array.q616),
                resources.getStringArray(R.array.q617),
                resources.getStringArray(R.array.q618),
                resources.getStringArray(R.array.q619),
                resources.getStringArray(R.array.q620),
                resources.getStringArray(R.array.q621),
                resources.getStringArray(R.array.q622),
                resources.getStringArray(R.array.q623),
                resources.getStringArray(R.array.q624),
                resources.getStringArray(R.array.q625),
                resources.getStringArray(R.array.q626),
                resources.getStringArray(R.array.q627),
                resources.getStringArray(R.array.q628),
                resources.getStringArray(R.array.q629),
                resources.getStringArray(R.array.q630),
                resources.getStringArray(R.array.q631),
                resources.getStringArray(R.array.q632),
                resources.getStringArray(R.array.q633),
                resources.getStringArray(R.array.q634),
                resources.getStringArray(R.array.q635),
                resources.getStringArray(R.array.q636),
                resources.getStringArray(R.array.q637),
                resources.getStringArray(R.array.q638),
                resources.getStringArray(R.array.q639),
                resources.getStringArray(R.array.q640),
                resources.getStringArray(R.array.q641),
                resources.getStringArray(R.array.q642),
                resources.getStringArray(R.array.q643),
                resources.getStringArray(R.array.q644),
                resources.getStringArray(R.array.q645),
                resources.getStringArray(R.array.q646),
                resources.getStringArray(R.array.q647),
                resources.getStringArray(R.array.q648),
                resources.getStringArray(R.array.q649),
                resources.getStringArray(R.array.q650),
                resources.getStringArray(R.array.q651),
                resources.getStringArray(R.array.q652),
                resources.getStringArray(R.array.q653),
                resources.getStringArray(R.array.q654),
                resources.getStringArray(R.array.q655),
                resources.getStringArray(R.array.q656),
                resources.getStringArray(R.array.q657),
                resources.getStringArray(R.array.q658),
                resources.getStringArray(R.array.q659),
                resources.getStringArray(R.array.q660),
                resources.getStringArray(R.array.q661),
                resources.getStringArray(R.array.q662),
                resources.getStringArray(R.array.q663),
                resources.getStringArray(R.array.q664),
                resources.getStringArray(R.array.q665),
                resources.getStringArray(R.array.q666),
                resources.getStringArray(R.array.q667),
                resources.getStringArray(R.array.q668),
                resources.getStringArray(R.array.q669),
                resources.getStringArray(R.array.q670),
                resources.getStringArray(R.array.q671),
                resources.getStringArray(R.array.q672),
                resources.getStringArray(R.array.q673),
                resources.getStringArray(R.array.q674),
                resources.getStringArray(R.array.q675),
                resources.getStringArray(R.array.q676),
                resources.getStringArray(R.array.q677),
                resources.getStringArray(R.array.q678),
                resources.getStringArray(R.array.q679),
                resources.getStringArray(R.array.q680),
                resources.getStringArray(R.array.q681),
                resources.getStringArray(R.array.q682),
                resources.getStringArray(R.array.q683),
                resources.getStringArray(R.array.q684),
                resources.getStringArray(R.array.q685),
                resources.getStringArray(R.array.q686),
                resources.getStringArray(R.array.q687),
                resources.getStringArray(R.array.q688),
                resources.getStringArray(R.array.q689),
                resources.getStringArray(R.array.q690),
                resources.getStringArray(R.array.q691),
                resources.getStringArray(R.array.q692),
                resources.getStringArray(R.array.q693),
                resources.getStringArray(R.array.q694),
                resources.getStringArray(R.array.q695),
                resources.getStringArray(R.array.q696),
                resources.getStringArray(R.array.q697),
                resources.getStringArray(R.array.q698),
                resources.getStringArray(R.array.q699),
                resources.getStringArray(R.array.q700),
                resources.getStringArray(R.array.q701),
                resources.getStringArray(R.array.q702),
                resources.getStringArray(R.array.q703),
                resources.getStringArray(R.array.q704),
                resources.getStringArray(R.array.q705),
                resources.getStringArray(R.array.q706),
                resources.getStringArray(R.array.q707),
                resources.getStringArray(R.array.q708),
                resources.getStringArray(R.array.q709),
                resources.getStringArray(R.array.q710),
                resources.getStringArray(R.array.q711),
                resources.getStringArray(R.array.q712),
                resources.getStringArray(R.array.q713),
                resources.getStringArray(R.array.q714),
                resources.getStringArray(R.array.q715),
                resources.getStringArray(R.array.q716),
                resources.getStringArray(R.array.q717),
                resources.getStringArray(R.array.q718),
                resources.getStringArray(R.array.q719),
                resources.getStringArray(R.array.q720),
                resources.getStringArray(R.array.q721),
                resources.getStringArray(R.array.q722),
                resources.getStringArray(R.array.q723),
                resources.getStringArray(R.array.q724),
                resources.getStringArray(R.array.q725),
                resources.getStringArray(R.array.q726),
                resources.getStringArray(R.array.q727),
                resources.getStringArray(R.array.q728),
                resources.getStringArray(R.array.q729),
                resources.getStringArray(R.array.q730),
                resources.getStringArray(R.array.q731),
                resources.getStringArray(R.array.q732),
                resources.getStringArray(R.array.q733),
                resources.getStringArray(R.array.q734),
                resources.getStringArray(R.array.q735),
                resources.getStringArray(R.array.q736),
                resources.getStringArray(R.array.q737),
                resources.getStringArray(R.array.q738),
                resources.getStringArray(R.array.q739),
                resources.getStringArray(R.array.q740),
                resources.getStringArray(R.array.q741),
                resources.getStringArray(R.array.q742),
                resources.getStringArray(R.array.q743),
                resources.getStringArray(R.array.q744),
                resources.getStringArray(R.array.q745),
                resources.getStringArray(R.array.q746),
                resources.getStringArray(R.array.q747),
                resources.getStringArray(R.array.q748),
                resources.getStringArray(R.array.q749),
                resources.getStringArray(R.array.q750),
                resources.getStringArray(R.array.q751),
                resources.getStringArray(R.array.q752),
                resources.getStringArray(R.array.q753),
                resources.getStringArray(R.array.q754),
                resources.getStringArray(R.array.q755),
                resources.getStringArray(R.array.q756),
                resources.getStringArray(R.array.q757),
                resources.getStringArray(R.array.q758),
                resources.getStringArray(R.array.q759),
                resources.getStringArray(R.array.q760),
                resources.getStringArray(R.array.q761),
                resources.getStringArray(R.array.q762),
                resources.getStringArray(R.array.q763),
                resources.getStringArray(R.array.q764),
                resources.getStringArray(R.array.q765),
                resources.getStringArray(R.array.q766),
                resources.getStringArray(R.array.q767),
                resources.getStringArray(R.array.q768),
                resources.getStringArray(R.array.q769),
                resources.getStringArray(R.array.q770),
                resources.getStringArray(R.array.q771),
                resources.getStringArray(R.array.q772),
                resources.getStringArray(R.array.q773),
                resources.getStringArray(R.array.q774),
                resources.getStringArray(R.array.q775),
                resources.getStringArray(R.array.q776),
                resources.getStringArray(R.array.q777),
                resources.getStringArray(R.array.q778),
                resources.getStringArray(R.array.q779),
                resources.getStringArray(R.array.q780),
                resources.getStringArray(R.array.q781),
                resources.getStringArray(R.array.q782),
                resources.getStringArray(R.array.q783),
                resources.getStringArray(R.array.q784),
                resources.getStringArray(R.array.q785),
                resources.getStringArray(R.array.q786),
                resources.getStringArray(R.array.q787),
                resources.getStringArray(R.array.q788),
                resources.getStringArray(R.array.q789),
                resources.getStringArray(R.array.q790),
                resources.getStringArray(R.array.q791),
                resources.getStringArray(R.array.q792),
                resources.getStringArray(R.array.q793),
                resources.getStringArray(R.array.q794),
                resources.getStringArray(R.array.q795),
                resources.getStringArray(R.array.q796),
                resources.getStringArray(R.array.q797),
                resources.getStringArray(R.array.q798),
                resources.getStringArray(R.array.q799),
                resources.getStringArray(R.array.q800),
                resources.getStringArray(R.array.q801),
                resources.getStringArray(R.array.q802),
                resources.getStringArray(R.array.q803),
                resources.getStringArray(R.array.q804),
                resources.getStringArray(R.array.q805),
                resources.getStringArray(R.array.q806),
                resources.getStringArray(R.array.q807),
                resources.getStringArray(R.array.q808),
                resources.getStringArray(R.array.q809),
                resources.getStringArray(R.array.q810),
                resources.getStringArray(R.array.q811),
                resources.getStringArray(R.array.q812),
                resources.getStringArray(R.array.q813),
                resources.getStringArray(R.array.q814),
                resources.getStringArray(R.array.q815),
                resources.getStringArray(R.array.q816),
                resources.getStringArray(R.array.q817),
                resources.getStringArray(R.array.q818),
                resources.getStringArray(R.array.q819),
                resources.getStringArray(R.array.q820),
                resources.getStringArray(R.array.q821),
                resources.getStringArray(R.array.q822),
                resources.getStringArray(R.array.q823),
                resources.getStringArray(R.array.q824),
                resources.getStringArray(R.array.q825),
                resources.getStringArray(R.array.q826),
                resources.getStringArray(R.array.q827),
                resources.getStringArray(R.array.q828),
                resources.getStringArray(R.array.q829),
                resources.getStringArray(R.array.q830),
                resources.getStringArray(R.array.q831),
                resources.getStringArray(R.array.q832),
                resources.getStringArray(R.array.q833),
                resources.getStringArray(R.array.q834),
                resources.getStringArray(R.array.q835),
                resources.getStringArray(R.array.q836),
                resources.getStringArray(R.array.q837),
                resources.getStringArray(R.array.q838),
                resources.getStringArray(R.array.q839),
                resources.getStringArray(R.array.q840),
                resources.getStringArray(R.array.q841),
                resources.getStringArray(R.array.q842),
                resources.getStringArray(R.array.q843),
                resources.getStringArray(R.array.q844),
                resources.getStringArray(R.array.q845),
                resources.getStringArray(R.array.q846),
                resources.getStringArray(R.array.q847),
                resources.getStringArray(R.array.q848),
                resources.getStringArray(R.array.q849),
                resources.getStringArray(R.array.q850),
                resources.getStringArray(R.array.q851),
                resources.getStringArray(R.array.q852),
                resources.getStringArray(R.array.q853),
                resources.getStringArray(R.array.q854),
                resources.getStringArray(R.array.q855),
                resources.getStringArray(R.array.q856),
                resources.getStringArray(R.array.q857),
                resources.getStringArray(R.array.q858),
                resources.getStringArray(R.array.q859),
                resources.getStringArray(R.array.q860),
                resources.getStringArray(R.array.q861),
                resources.getStringArray(R.array.q862),
                resources.getStringArray(R.array.q863),
                resources.getStringArray(R.array.q864),
                resources.getStringArray(R.array.q865),
                resources.getStringArray(R.array.q866),
                resources.getStringArray(R.array.q867),
                resources.getStringArray(R.array.q868),
                resources.getStringArray(R.array.q869),
                resources.getStringArray(R.array.q870),
                resources.getStringArray(R.array.q871),
                resources.getStringArray(R.array.q872),
                resources.getStringArray(R.array.q873),
                resources.getStringArray(R.array.q874),
                resources.getStringArray(R.array.q875),
                resources.getStringArray(R.array.q876),
                resources.getStringArray(R.array.q877),
                resources.getStringArray(R.array.q878),
                resources.getStringArray(R.array.q879),
                resources.getStringArray(R.array.q880)};


        // questionLength is the count of arrays listed above, 880. Adding or removing a resource
        // changes both the long-mode limit and the size of the play order.
        questionLength = allQuestions.length;
        random = new Random();
        // Reset the field i explicitly, since the copy loop below declares its own local i and the
        // first question is read through this field.
        this.i = 0;

        // Cleared here; FirstQuestion sets timerTime to 31000 and startTimer clears timerCount
        // again before the first tick.
        timerCount=0;
        timerTime = 0;

        //Buttons
        ButtonA = findViewById(R.id.ButtonA);
        ButtonA.setOnClickListener(this); /* this because class implements
        onClickListener and overrides onClick */
        ButtonB = findViewById(R.id.ButtonB);
        ButtonB.setOnClickListener(this);
        ButtonC = findViewById(R.id.ButtonC);
        ButtonC.setOnClickListener(this);
        ButtonD = findViewById(R.id.ButtonD);
        ButtonD.setOnClickListener(this);
        // The four text views get no listener; only the buttons reach onClick.
        Question = findViewById(R.id.Question);
        Score = findViewById(R.id.Score);
        CurrentQuestion = findViewById(R.id.nrQuestion);
        Timer = findViewById(R.id.timerDisplay);

        // Sortierte Liste der Fragenindizes, danach gemischt
        arrayQuestions = Hilfsklassen.arrayInit(0, questionLength);
        // The array is passed in and not reassigned, so the play order is whatever it holds after
        // this call. It is not rebuilt later, so one activity instance plays one order.
        Hilfsklassen.shuffleArray(arrayQuestions);

        //Erstelle ArrayList mit Fragen und die ArrayList wird dem Array hinzugefügt
        for (int i= 0; i < allQuestions.length; i++) {
            // Copy only indices 0 to 4 of each resource array into a fresh list, matching the
            // layout that the display code reads with get(0) to get(4).
            String[] questionArray = allQuestions[i];
            ArrayList<String> currentQuestions = new ArrayList<String>();
            currentQuestions.add(questionArray[0]);
            currentQuestions.add(questionArray[1]);
            currentQuestions.add(questionArray[2]);
            currentQuestions.add(questionArray[3]);
            currentQuestions.add(questionArray[4]);

            // The list index here equals the index of the source array, which is what the values
            // in arrayQuestions refer to.
            quizArray.add(currentQuestions);
        }
        // This i is the field, still 0, because the loop variable is out of scope here; the round
        // therefore opens with the question at position 0 of the play order.
        int currentQuestionA = arrayQuestions[i];
        // FirstQuestion shows this question at once and starts the countdown; no view has been
        // tapped yet, so null is passed along as the view.
        FirstQuestion(currentQuestionA, null);

    }

    /**
     * All four buttons share this listener. Each case first lets checkAnswer judge the tapped
     * button and schedule the next steps, then locks every button so further taps during the 3500
     * ms pause are not handled. NextQuestion's delayed runnable lifts the lock through
     * resetButtonClickable, and views with other ids fall through the switch with no effect.
     */
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ButtonA:
                checkAnswer(ButtonA,v);
                ButtonClickableFalse();
                break;

            case R.id.ButtonB:
                checkAnswer(ButtonB,v);
                ButtonClickableFalse();
                break;
            case R.id.ButtonC:
                checkAnswer(ButtonC,v);
                ButtonClickableFalse();
                break;
            case R.id.ButtonD:
                checkAnswer(ButtonD,v);
                ButtonClickableFalse();
                break;
        }
    }
    /**
     * Sets up the opening question right away, without the delay, color reset or clickability
     * reset that NextQuestion uses, since nothing has been tapped yet. The score shows the literal
     * 0 and the counter the literal 1, which match score and i at this point.
     */
    private void FirstQuestion(int currentQuestion, View v){

        // Integer Array für die Fragen Shufflen
        int[] shuffleAnswers = new int[]{1,2,3,4};
        // Shuffling the numbers 1 to 4 assigns list entries to buttons. If the result were {3, 1,
        // 4, 2}, ButtonA would show entry 3 (a wrong answer), ButtonB entry 1 (the correct one),
        // ButtonC entry 4 and ButtonD entry 2. Index 0, the question text, is never among them.
        Hilfsklassen.shuffleArray(shuffleAnswers);

        //Hole Arraylist für die jeweilige Frage - Frage,correctAnswer,wrongAnswer1,wrongAnswer2,wrongAnswer3
        ArrayList<String>  curr = quizArray.get(currentQuestion);

        // setze Timer
        timerTime = 31000;
        Score.setText("Score: " + 0);
        // Only "normal" shows the counter; in the other mode the round runs until the first
        // mistake, so a blank is shown.
        if (gameType.equals("normal")) {
            CurrentQuestion.setText("1" + "/" + maxQuestionLength);
        } else {
            CurrentQuestion.setText(" ");
        }

        Question.setText(curr.get(0));


        //Fülle Antworten und speichere die richtige Antwort
        ButtonA.setText(curr.get(shuffleAnswers[0]));
        ButtonB.setText(curr.get(shuffleAnswers[1]));
        ButtonC.setText(curr.get(shuffleAnswers[2]));
        ButtonD.setText(curr.get(shuffleAnswers[3]));
        // answer is taken from index 1 no matter which button shows it, so the shuffle never
        // changes which text counts as correct. The countdown starts only after all texts are in
        // place.
        answer = curr.get(1); // weil correctAnswer an Index 1

        //start Timer
        startTimer(timerTime,v);

    }

    /**
     * Shows the question at quizArray index nextQuestion after a 3500 ms pause, during which the
     * colored answer buttons stay visible; the caller has already advanced i. Because the work is
     * posted on handler, confirming the back dialog during the pause removes it, and no new
     * question or countdown starts.
     */
    private void NextQuestion(int nextQuestion, View v){

        handler.postDelayed(new Runnable() { /* new Runnable block to call code after the postDelayed */

            @Override
            public void run() {
                // Undo the green and red backgrounds and the lock set after the previous answer
                // before new text goes on the buttons.
                resetButtonColor();
                resetButtonClickable();


                // setze Timer
                timerTime = 31000;

                // Integer Array für die Fragen Shufflen
                int[] shuffleAnswers = new int[]{1,2,3,4};
                // Each question gets a fresh arrangement, so the correct answer can land on any
                // button.
                Hilfsklassen.shuffleArray(shuffleAnswers);

                //Hole Arraylist für die jeweilige Frage - Frage,correctAnswer,wrongAnswer1,wrongAnswer2,wrongAnswer3
                ArrayList<String>  curr = quizArray.get(nextQuestion);

                // The score text is refreshed here as well. After a wrong answer or a timeout the
                // value is unchanged; after a correct answer it repeats what correctAnswer wrote.
                Score.setText("Score: " + score);

                if (gameType.equals("normal")) {
                    // i + 1 is added as integers before the concatenation, because evaluation runs
                    // left to right and both operands are ints. With i at 4 after advancing and
                    // maxQuestionLength 10, the text reads 5/10.
                    CurrentQuestion.setText(i + 1 + "/" + maxQuestionLength);
                } else {
                    CurrentQuestion.setText(" ");
                }
                Question.setText(curr.get(0));


                //Fülle Antworten und speichere die richtige Antwort
                ButtonA.setText(curr.get(shuffleAnswers[0]));
                ButtonB.setText(curr.get(shuffleAnswers[1]));
                ButtonC.setText(curr.get(shuffleAnswers[2]));
                ButtonD.setText(curr.get(shuffleAnswers[3]));
                // answer is set in the same runnable as the button texts, so the == checks compare
                // against objects from this question.
                answer = curr.get(1); // weil correctAnswer an Index 1


                //start Timer
                startTimer(timerTime,v);


            }
        }, 3500);



    }

    /**
     * Starts a fresh countdown of timeInMilli with one-second ticks and stores it in timer so that
     * answers can cancel it. timerCount is reset first, so the score for this question counts only
     * its own ticks. A countdown that runs out takes the same route onward as an answer, through
     * onFinish.
     */
    public void startTimer(int timeInMilli, View v) {
       timerCount=0;

       // The field is overwritten with the new timer. On each path that reaches here, the previous
       // timer has already been cancelled by an answer or has finished.
       timer =  new CountDownTimer(timeInMilli, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining milliseconds gives whole seconds, rounding
                // down: 30400 ms left shows 30, and 1800 ms shows 1.
                Timer.setText(""+millisUntilFinished / 1000);
                // Each tick adds one; updateScore turns this count into the points for a correct
                // answer.
                timerCount+=1;

            }

            public void onFinish() {
                // Reaching onFinish means no answer came in time. No points are added, the correct
                // button turns green, the buttons are locked as after a tap, and the game advances
                // the same way an answer would.
                Timer.setText("0");
                ButtonClickableFalse();

                //Set button color of answer to green
                setCorrectButtonColor();

                // The timeout advances like any answer, with the same 3500 ms pause inside
                // NextQuestion or the delay in endGame, but without the button animation that the
                // answer handlers schedule.
                if (gameType.equals("normal")) {
                    loadNextQuestionNormal(v);
                } else {
                    loadNextQuestionLong(v);
                }

            }
        }.start(); // geht nicht wirklich auf null, es bleibt auf eins -> deswegen at Finish 0 setzen

    }

    /**
     * Advances the normal round or ends it. With maxQuestionLength 10, i runs from 0 to 9:
     * answering at i = 8 moves to i = 9 and shows 10/10, and answering at i = 9 calls endGame. The
     * != test depends on i never passing maxQuestionLength - 1, and in normal mode only this
     * method raises i.
     */
    private void loadNextQuestionNormal(View v){
        if (i != maxQuestionLength - 1) {
            i++;
            // arrayQuestions maps the new position to a quizArray index before NextQuestion
            // receives it.
            int currentQuestion = arrayQuestions[i];
            NextQuestion(currentQuestion, v);

        }
        else{
            endGame();
        }

    }

    /**
     * With questionLength 880, the last position is 879, so answering there ends the round even
     * without a mistake.
     */
    private void loadNextQuestionLong(View v) {
        // Only wrongAnswer sets mistake. A timeout reaches this method through onFinish without
        // setting it, so in this mode running out of time still moves on to the next question.
        // After the last question the run ends as well.
        if(!mistake && i < questionLength - 1) // wenn !mistake -> keine fehler gehabt
        {
            i++;
            int currentQuestion = arrayQuestions[i];
            NextQuestion(currentQuestion, v);
        }else {
            endGame();
        }
    }

    /**
     * Sends the final score to ResultActivity 1500 ms after it is called. Both ad callbacks reach
     * it, and so does showInterstitial when no ad is ready, so each way the round can end leads
     * here.
     */
    private void goToResultActivity() {
        // start Intent
        Intent intent =new Intent(getApplicationContext(),ResultActivity.class);

        // send Data
        Bundle b = new Bundle();
        // The int score is copied into the bundle now, so later changes to the field would not
        // reach the results screen.
        b.putInt("score",score);
        intent.putExtras(b);
        // Because the start is posted on handler, a confirmed back dialog within these 1500 ms
        // removes it.
        handler.postDelayed(new Runnable() { /* new Runnable block to call code after the postDelayed */

            @Override
            public void run() {
                startActivity(intent);
            }
        }, 1500);

    }

    /**
     * Loads new Animation objects on every call: ButtonA and ButtonC share one, while the Question
     * view, ButtonB and ButtonD share the other, so each group moves in step. Only correctAnswer
     * and wrongAnswer schedule it, 1500 ms after the tap while the old texts are still shown.
     */
    private void startButtonAnimation(){

        Animation buttonAC = AnimationUtils.loadAnimation(this, R.anim.anim_button_a_c);
        Animation buttonBD = AnimationUtils.loadAnimation(this, R.anim.anim_button_b_d);

        Question.startAnimation(buttonBD);
        ButtonA.startAnimation(buttonAC);
        ButtonB.startAnimation(buttonBD);
        ButtonC.startAnimation(buttonAC);
        ButtonD.startAnimation(buttonBD);

    }

    /**
     * Marks the button whose text is answer in green. The test is ==, a reference check, so a
     * button matches only when getText hands back the same object as answer; equal text in a
     * different String object would not match. All four buttons are checked, and if none matches,
     * none turns green.
     */
    private void setCorrectButtonColor()
    {
        if(ButtonA.getText() == answer) {
            ButtonA.setBackgroundResource(R.drawable.button_correct);
        }
        if(ButtonB.getText() == answer) {
            ButtonB.setBackgroundResource(R.drawable.button_correct);
        }
        if(ButtonC.getText() == answer) {
            ButtonC.setBackgroundResource(R.drawable.button_correct);
        }
        if(ButtonD.getText() == answer) {
            ButtonD.setBackgroundResource(R.drawable.button_correct);
        }
    }

    /**
     * Puts all four buttons back to the normal background. NextQuestion calls it at the start of
     * its delayed runnable, so the previous colors vanish together with the old texts.
     */
    private void resetButtonColor()
    {
            ButtonA.setBackgroundResource(R.drawable.button_normal);
            ButtonB.setBackgroundResource(R.drawable.button_normal);
            ButtonC.setBackgroundResource(R.drawable.button_normal);
            ButtonD.setBackgroundResource(R.drawable.button_normal);
    }

    /**
     * Locks all four buttons after an answer or a timeout; resetButtonClickable in NextQuestion is
     * the only place that unlocks them.
     */
    private void ButtonClickableFalse(){
        ButtonA.setClickable(false);
        ButtonB.setClickable(false);
        ButtonC.setClickable(false);
        ButtonD.setClickable(false);

    }

    /**
     * Unlocks the buttons when a new question appears. FirstQuestion does not need it, because
     * setOnClickListener in onCreate already makes the buttons clickable.
     */
    private void resetButtonClickable(){
        ButtonA.setClickable(true);
        ButtonB.setClickable(true);
        ButtonC.setClickable(true);
        ButtonD.setClickable(true);
    }

    /**
     * Handles a right answer on the tapped view v. Cancelling the countdown first stops further
     * ticks, so timerCount is frozen at the moment of the tap before updateScore reads it.
     */
    private void correctAnswer(View v){

        timer.cancel(); // falls timer gestoppt werden muss (bei falsche und richtiger Antwort)
        // button color changed to green
        v.setBackgroundResource(R.drawable.button_correct);
        // With timerCount at 7 in the normal game, the score grows by 31000 / 1000 - 7 = 24; in
        // long mode it grows by 1.
        score = updateScore();
        Score.setText("Score: " + score);


        // Animate buttons
        // The button animation starts 1500 ms after the answer, inside the 3500 ms pause before
        // NextQuestion swaps in the new text. Both delays count from the same tap, so changing one
        // can make the animation play over the new question.
        handler.postDelayed(new Runnable() { /* new Runnable block to call code after the postDelayed */

            @Override
            public void run() {
                startButtonAnimation();
            }
        }, 1500);




        // The next step is scheduled right away, so the 1500 ms animation and the 3500 ms question
        // swap both count from this tap.
        if (gameType.equals("normal")) {
            loadNextQuestionNormal(v);
        } else {
            loadNextQuestionLong(v);
        }

    }
    /**
     * Handles a wrong tap: the tapped view turns red, the button holding answer turns green, and
     * the score stays as it was. After that, the normal round simply goes on, while the long-mode
     * round ends.
     */
    private void wrongAnswer(View v){
        timer.cancel(); // falls timer gestoppt werden muss (bei falsche und richtiger Antwort)
        v.setBackgroundResource(R.drawable.button_wrong);

        //set correct Button color to green
        setCorrectButtonColor();



        // Animate buttons
        handler.postDelayed(new Runnable() { /* new Runnable block to call code after the postDelayed */

            @Override
            public void run() {
                startButtonAnimation();
            }
        }, 1500);



        if (gameType.equals("normal")) {
            loadNextQuestionNormal(v);
        } else {
            // mistake must be set before the call, because loadNextQuestionLong reads it to choose
            // endGame. Nothing clears it afterwards, and a long-mode round does not continue past
            // this point.
            mistake = true; // set to true because mistake
            loadNextQuestionLong(v);

        }

    }
    /**
     * Decides right or wrong by comparing the tapped button's text with answer using ==, the same
     * reference test as setCorrectButtonColor, so both agree on which button holds the correct
     * answer.
     */
    private void checkAnswer(Button b, View v)
    {
        if (b.getText()==answer) {
            correctAnswer(v);
        } else{
            wrongAnswer(v);
        }

    }

    /**
     * Returns the new total without storing it; correctAnswer assigns the result. In normal mode
     * the gain is 31 minus the ticks counted, so faster answers score more; the other mode adds 1.
     */
    public int updateScore(){
        if (gameType.equals("normal")) {
            // timerTime / 1000 is 31 for every question, since both FirstQuestion and NextQuestion
            // set timerTime to 31000 before the countdown starts.
            return score + ((timerTime / 1000) - timerCount);

        } else {
            return score + 1;
        }



    }

    /**
     * Ends the round after a 3000 ms pause, with the last colors still on screen, and then tries
     * the interstitial. The pending step is posted on handler, so a confirmed back dialog cancels
     * it.
     */
    private void endGame() {

        handler.postDelayed(new Runnable() { /* new Runnable block to call code after the postDelayed */

            @Override
            public void run() {
                showInterstitial();
            }
        }, 3000);

    }


    /**
     * Replaces the default back behavior: since super is not called, pressing back only opens this
     * confirmation dialog, and the activity closes only through the dialog's positive button.
     */
    public void onBackPressed() {
        // alert dialog via Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //add title
        builder.setTitle(R.string.title_back_pressed);

        //add message
        builder.setMessage(R.string.message_back_pressed);
        //add buttons and listeners
        builder.setPositiveButton(R.string.button_positive, new DialogInterface.OnClickListener() {
            // Confirming stops the countdown and every pending step, then ends the quiz through
            // finish().
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // timer is non-null here because FirstQuestion started a countdown in onCreate;
                // cancelling stops onFinish from advancing the game after the screen is gone.
                timer.cancel();
                // A null token removes every runnable posted on handler, so no pending
                // NextQuestion, animation, endGame or results start runs after finish.
                handler.removeCallbacksAndMessages(null);
                NavUtils.getParentActivityIntent(QuizActivity.this);
                // finish closes this activity and returns to the screen below it in the back
                // stack.
                finish();
            }
        });
        // Choosing the negative button only closes the dialog. The countdown kept running while
        // the dialog was open, so time may have run out meanwhile.
        builder.setNegativeButton(R.string.button_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // show dialog
        builder.show();
        }

        /**
         * Shows the loaded interstitial, after which its full-screen callback leads to
         * goToResultActivity, or goes there directly when no ad has been loaded.
         */
        private void showInterstitial(){
            if (mInterstitialAd != null ) {
                mInterstitialAd.show(QuizActivity.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                // Without an ad, the results screen appears after the 3000 ms in endGame plus the
                // 1500 ms in goToResultActivity, which is 4500 ms after the last answer or
                // timeout.
                goToResultActivity();

            }


        }






}
