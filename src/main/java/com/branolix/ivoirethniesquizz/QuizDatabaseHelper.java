/*
 * Stores a French-language quiz about the peoples of Côte d'Ivoire in a local SQLite database, and
 * records the player's scores there too. The database uses two question tables with the same
 * columns and one score table. When Android first creates the database file, the helper builds the
 * three tables and then fills both question tables from hard-coded rows. Callers read the
 * questions back as Question objects: from the first table, from the second, or from both joined.
 * Callers save a score with its level and star value, then ask for totals and for counts filtered
 * by level and star. The insert helpers write through the shared database field, so that field
 * must be set before any insert.
 */
package com.branolix.ivoirethniesquizz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One helper owns the database name, the schema version, the table layouts and all reads and
 * writes. Other classes only call its public methods and never handle SQL or column positions.
 */
public class QuizDatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name passed to SQLiteOpenHelper. The questions and the scores both live in this single
     * database.
     */
    private static final String DATABASE_NAME = "bounkquizz";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that already hold an
     * older version. With the code below, that rebuilds and reseeds every table.
     */
    private static final int DATABASE_VERSION = 3;


    // Table and column names
    private static final String QUESTIONS_TABLE = "quest"; // quizz table name
    /**
     * Second table of questions. Its columns match the first table exactly, which getAllQuestions
     * relies on when it joins the two with UNION ALL.
     */
    private static final String QUESTION2_TABLE = "quest2"; // quizz table name
    /**
     * Holds one row per saved game result: the score, the level played and the star value. The row
     * key is the literal column "sid".
     */
    private static final String SCORE_TABLE = "score"; // quizz table name
    /**
     * Primary-key column of both question tables. Each table numbers its own rows from 1, so the
     * same qid can appear once in each table.
     */
    private static final String QUESTION_NUMBER = "qid"; // id
    private static final String QUESTION = "question";
    /**
     * Score column, declared as TEXT but filled with ints by saveScore and added up by
     * getTotalScore.
     */
    private static final String SCORE = "notescore";
    /**
     * Level column. The countLevelNStar1 methods filter on the values 1, 2 and 3.
     */
    private static final String NIVEAU_JEU = "niveaujeu";
    /**
     * Star column. The level counters match only rows where it equals 1.
     */
    private static final String SCORETOILE = "scoreetoile";
    /**
     * Stores the full text of the right option, not a letter. So in the seeded rows it matches one
     * of opta to optd word for word.
     */
    private static final String ANSWER = "answer"; // correct option
    private static final String OPTA = "opta"; // option a
    private static final String OPTB = "optb"; // option b
    private static final String OPTC = "optc"; // option c
    private static final String OPTD = "optd"; // option d
    //this line for open write database
    private SQLiteDatabase database ;

    /**
     * Opens nothing yet. SQLiteOpenHelper creates or upgrades the file lazily, on the first
     * getReadableDatabase or getWritableDatabase call. That call is when onCreate or onUpgrade
     * runs.
     */
    public QuizDatabaseHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Runs once, when the database file does not exist yet, and again from onUpgrade. The tables
     * must exist before the seeding step, because the seed inserts write straight into them.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //initialise this.database to be like db
        database=db;
        // Create tables
        String CREATE_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + QUESTIONS_TABLE + " ( "
                + QUESTION_NUMBER + " INTEGER PRIMARY KEY AUTOINCREMENT, " + QUESTION + " TEXT, "
                + ANSWER + " TEXT, " + OPTA + " TEXT, " + OPTB + " TEXT, " + OPTC + " TEXT, " + OPTD + " TEXT)";

        // The second question table uses the same DDL as the first; only the table name differs.
        // The seven columns keep the order qid, question, answer, opta, optb, optc, optd, which
        // the readers depend on when they fetch columns by index.
        String CREATE_SECOND_QUESTIONS_TABLE = "CREATE TABLE IF NOT EXISTS " + QUESTION2_TABLE + " ( "
                + QUESTION_NUMBER + " INTEGER PRIMARY KEY AUTOINCREMENT, " + QUESTION + " TEXT, "
                + ANSWER + " TEXT, " + OPTA + " TEXT, " + OPTB + " TEXT, " + OPTC + " TEXT, " + OPTD + " TEXT)";

        // IF NOT EXISTS on all three statements lets onCreate run safely after onUpgrade. It would
        // also leave alone a table that is already present.
        String CREATE_SCORE = "CREATE TABLE IF NOT EXISTS " + SCORE_TABLE + " ( "
                + "sid" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + SCORE + " TEXT, "
                + NIVEAU_JEU + " TEXT, " + SCORETOILE + " TEXT)";

        // Execute table creation
        db.execSQL(CREATE_QUESTIONS_TABLE);
        // The order of these three statements matters only in that all of them must finish before
        // the seeding calls below.
        db.execSQL(CREATE_SECOND_QUESTIONS_TABLE);
        // The score table starts empty. Only saveScore adds rows to it.
        db.execSQL(CREATE_SCORE);

        // Then insert all questions, see seedQuestions and seedSecondQuestions at the bottom


        seedQuestions();
        // Seeds the second table after the first. These inserts run inside the database
        // transaction that SQLiteOpenHelper opens around onCreate.
        seedSecondQuestions();
    }
    /**
     * Rebuilds everything, whatever the old and new version numbers are. For example, moving from
     * version 2 to 3 drops both question tables and the score table. onCreate then recreates them,
     * reseeds the questions and leaves the scores empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop tables
        db.execSQL("DROP TABLE IF EXISTS " + QUESTIONS_TABLE);
        // Dropping the question tables before recreating them stops the seed rows from being
        // inserted twice on top of existing ones.
        db.execSQL("DROP TABLE IF EXISTS " + QUESTION2_TABLE);
        // Dropping the score table here means saved results do not survive a version change.
        db.execSQL("DROP TABLE IF EXISTS " + SCORE_TABLE);
        // Create tables
        onCreate(db);
    }

    /**
     * Adds up every stored score with one SQL aggregate, so no rows are loaded into Java.
     */
    public int getTotalScore() {
        int totalScore;
        // SUM yields a single row with one column. For example, scores 10, 5 and 20 give 35, which
        // getInt turns into the int 35.
        String selectQuery = "SELECT SUM(" + SCORE + ") FROM " + SCORE_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // An aggregate query always returns exactly one row, even when the table is empty, so
        // moving to the first row finds a row to read.
        cursor.moveToFirst();
        // On an empty score table SUM gives NULL. Android's cursor then returns 0 from getInt.
        totalScore = cursor.getInt(0);
        cursor.close();
        return  totalScore;
    }

    /**
     * Appends one result row per call and never updates or merges rows, so the same score saved
     * twice gives two rows. All three counters and the total below count every such row.
     */
    public void saveScore(int noteScore, int scoreEtoile, int niveauJeu){
        // get data from score
        SQLiteDatabase db = this.getWritableDatabase();
        // instantiate content value
        ContentValues values = new ContentValues();
        // create insert column
        values.put(SCORE, noteScore);
        // The int values go into TEXT columns. SQLite's column affinity stores them as their text
        // form, for example 1 becomes '1'.
        values.put(SCORETOILE, scoreEtoile);
        // The order of the put calls does not matter. ContentValues maps column names to values,
        // and insert builds the column list from those names.
        values.put(NIVEAU_JEU, niveauJeu);
        // inseting score inside db
        db.insert(SCORE_TABLE, null, values);
    }

    /**
     * Counts the rows saved with level 1 and star value 1. It does this by fetching those rows and
     * taking the cursor's row count.
     */
    public int countLevel1Star1() {
        int cnt;
        // The level and star values are written into the SQL text as the literal 1. Comparing them
        // with the TEXT columns works because SQLite applies the column's TEXT affinity to the
        // literal, so a row saved by saveScore(x, 1, 1) matches.
        String countQuery = "SELECT  * FROM " + SCORE_TABLE +
                " WHERE " + NIVEAU_JEU + "=" + String.valueOf(1) +
                " AND " + SCORETOILE + "=" + String.valueOf(1) + ";";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // getCount reports how many rows the query produced, which is the result here. The column
        // data itself is never read.
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /**
     * Same count as countLevel1Star1, but for rows whose level column is 2. A call of saveScore(8,
     * 1, 2) adds one to this result.
     */
    public int countLevel2Star1() {
        int cnt;
        String countQuery = "SELECT  * FROM " + SCORE_TABLE +
                " WHERE " + NIVEAU_JEU + "=" + String.valueOf(2) +
                " AND " + SCORETOILE + "=" + String.valueOf(1) + ";";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /**
     * Same count again for level 3 with star value 1. Rows saved with any other star value, for
     * example saveScore(8, 0, 3), are not counted.
     */
    public int countLevel3Star1() {
        int cnt;
        String countQuery = "SELECT  * FROM " + SCORE_TABLE +
                " WHERE " + NIVEAU_JEU + "=" + String.valueOf(3) +
                " AND " + SCORETOILE + "=" + String.valueOf(1) + ";";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /**
     * Counts every saved score row, whatever its level or star value. It returns 0 when no game
     * has been saved yet.
     */
    public int countScores() {

        int cnt;
        String countQuery = "SELECT  * FROM " + SCORE_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        cnt = cursor.getCount();
        cursor.close();

        return cnt;
    }

    /**
     * Writes one question into the first table through the database field, not through
     * getWritableDatabase. That field is set by onCreate before seeding, and later by each of the
     * three readers.
     */
    public void insertQuestion(Question question) {
        ContentValues values = new ContentValues();
        // The question id is left out, so SQLite's AUTOINCREMENT gives the next qid in this table.
        values.put(QUESTION, question.getQuestion());
        values.put(ANSWER, question.getAnswer());
        values.put(OPTA, question.getChoiceA());
        values.put(OPTB, question.getChoiceB());
        values.put(OPTC, question.getChoiceC());
        values.put(OPTD, question.getChoiceD());
        // insert reports failure by returning -1 instead of throwing, and that return value is not
        // checked here.
        database.insert(QUESTIONS_TABLE, null, values);
    }

    /**
     * Same as insertQuestion, but targets the second table. Because of that, ids in the second
     * table are counted separately from the first table, starting again at 1.
     */
    public void insertSecondQuestion(Question question) {
        ContentValues values = new ContentValues();
        values.put(QUESTION, question.getQuestion());
        values.put(ANSWER, question.getAnswer());
        values.put(OPTA, question.getChoiceA());
        values.put(OPTB, question.getChoiceB());
        values.put(OPTC, question.getChoiceC());
        values.put(OPTD, question.getChoiceD());
        // Relies on the database field in the same way as insertQuestion.
        database.insert(QUESTION2_TABLE, null, values);
    }

    /**
     * Loads every row of the first question table into a new list in the order SQLite returns
     * them. An empty table gives an empty list, not null.
     */
    public List<Question> getQuestions() {
        List<Question> questions = new ArrayList<>();
        // Also replaces the shared database field, so later insert calls write through this
        // handle.
        database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT  * FROM " + QUESTIONS_TABLE, null);
        Question question;
        // moveToFirst returns false when there are no rows. This guard keeps the do-while loop
        // from reading out of an empty cursor.
        if (cursor.moveToFirst()) {
            do {
                question = new Question();
                // The indexes 0 to 6 follow the column order in the CREATE statement. Index 2 is
                // the answer text and indexes 3 to 6 are options A to D. Reordering the columns in
                // onCreate would mix up these fields.
                question.setQuestionNumber(cursor.getInt(0));
                question.setQuestion(cursor.getString(1));
                question.setAnswer(cursor.getString(2));
                question.setChoiceA(cursor.getString(3));
                question.setChoiceB(cursor.getString(4));
                question.setChoiceC(cursor.getString(5));
                question.setChoiceD(cursor.getString(6));
                // A new Question is created on each pass, so every list entry is its own object.
                questions.add(question);
            } while (cursor.moveToNext());
        }
        // The cursor is closed once the rows have been copied into the list, since the Question
        // objects no longer depend on it.
        cursor.close();
        return questions;
    }

    /**
     * Same as getQuestions, but reads the second question table. The qid values in its results
     * start again at 1, separate from the first table's ids.
     */
    public List<Question> getSecondQuestions() {
        List<Question> questions = new ArrayList<>();
        database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT  * FROM " + QUESTION2_TABLE, null);
        Question question;
        if (cursor.moveToFirst()) {
            do {
                question = new Question();
                question.setQuestionNumber(cursor.getInt(0));
                question.setQuestion(cursor.getString(1));
                question.setAnswer(cursor.getString(2));
                question.setChoiceA(cursor.getString(3));
                question.setChoiceB(cursor.getString(4));
                question.setChoiceC(cursor.getString(5));
                question.setChoiceD(cursor.getString(6));
                questions.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return questions;
    }

    /**
     * Returns the first table's rows followed by the second's, as one list.
     */
    public List<Question> getAllQuestions() {
        List<Question> questions = new ArrayList<>();
        database = this.getReadableDatabase();
        // UNION ALL keeps duplicate rows and lines columns up by position, which works because
        // both tables share the same seven-column layout. Question numbers can repeat in the
        // result: the first row of each table both come back with qid 1.
        Cursor cursor = database.rawQuery("SELECT  * FROM " + QUESTIONS_TABLE + " UNION ALL " + " SELECT  * FROM " + QUESTION2_TABLE, null);
        Question question;
        if (cursor.moveToFirst()) {
            do {
                question = new Question();
                // Because qid restarts in the second table, the question number does not identify
                // a row uniquely in this combined list.
                question.setQuestionNumber(cursor.getInt(0));
                question.setQuestion(cursor.getString(1));
                question.setAnswer(cursor.getString(2));
                question.setChoiceA(cursor.getString(3));
                question.setChoiceB(cursor.getString(4));
                question.setChoiceC(cursor.getString(5));
                question.setChoiceD(cursor.getString(6));
                questions.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return questions;
    }

    /**
     * Fills the first question table, called only from onCreate. In each call the question text
     * comes first and then five strings. The last of the five repeats one of the four before it,
     * as in the first row, where "Les  Sénoufo" appears as the fourth option and again at the end.
     */
    private void seedQuestions(){
        // Prepare massive number of questions
        insertQuestion(new Question("Selon les chiffres du recensement de 1998 en CI, quel peuple représentait 9,7 % de la population totale ?", "Les Baoulé", "Les Malinké", "Les Bété", "Les  Sénoufo", "Les  Sénoufo"));
        // Options and answers are stored as text even when they are numbers, so "5" here is
        // compared as a string wherever the answer is checked.
        insertQuestion(new Question("Les patronymes typiques Sénoufo sont au nombre de :", "4", "6", "5", "7", "5"));

        // Rows are inserted one at a time in source order. So AUTOINCREMENT numbers this first
        // table's rows in the order they appear here, starting from 1.
        insertQuestion(new Question("Chez les Sénoufo, le lignage Soro a pour animal fétiche :", "La panthère", "Le phacochère", "Le singe", "L'écureuil", "La panthère"));
        insertQuestion(new Question("Chez les Sénoufo, le lignage Tuo a pour animal fétiche : ", "Le phacochère", "La panthère", "Le singe", "L'écureuil", "Le phacochère"));
        insertQuestion(new Question("Chez les Sénoufo, le lignage Sékongo a pour animal fétiche :", "L'écureuil", "Le singe", "Le phacochère", "La panthère", "L'écureuil"));
        insertQuestion(new Question("Chez les Sénoufo, le lignage Yéo a pour animal fétiche : ", "La panthère", "Le phacochère", "L'antilope", "Le singe", "L'antilope"));
        insertQuestion(new Question("Chez les Sénoufo, le lignage Silué a pour animal fétiche : ", "La panthère", "Le phacochère", "Le singe", "L'antilope", "Le singe"));

        // Many rows repeat the same four options in the same order, for example the four large
        // groups. Only the final string changes from one row to the next.
        insertQuestion(new Question("Combien de grands groupes ethniques, la Côte d'Ivoire compte-t-elle en son sein ?", "5", "4", "6", "7", "4"));
        insertQuestion(new Question("Lequel de ces grands groupes ethniques est localisé dans le nord-ouest du pays ?", "Les Mandé", "Les Krou", "Les Akan", "Les Gour", "Les Mandé"));
        insertQuestion(new Question("En combien de grandes familles, le groupe Akan se subdivise-t-il ?", "5", "2", "3", "4", "3"));
        insertQuestion(new Question("Lequel de ces grands groupes ethniques est originaire de la Haute volta ?", "Les Mandé ", "Les Krou", "Les Akan", "Les Gour", "Les Gour"));
        insertQuestion(new Question("Lequel de ces grands groupes ethniques est originaire du Ghana actuel", "Les Mandé", "Les Krou", "Les Akan", "Les Gour", "Les Akan"));
        insertQuestion(new Question("Lequel de ces grands groupes ethniques est originaire à la fois du Libéria, du Mali, et de la Guinée ?", "Les Mandé", "Les Krou", "Les Akan", "Les Gour", "Les Mandé"));
        insertQuestion(new Question("Quel groupe ethnique est originaire uniquement du Libéria ?", "Les Mandé", "Les Krou", "Les Akan", "Les Gour", "Les Krou"));
        insertQuestion(new Question("Quel groupe ethnique est majoritaire en Côte d'ivoire ?", "Les Mandé", "Les Krou", "Les Akan", "Les Gour", "Les Akan"));
        insertQuestion(new Question("En combien de grandes familles, le groupe Mandé se subdivise-t-il ?", "5", "2", "3", "4", "2"));
        insertQuestion(new Question("Les Bambaras ne sont qu'un sous-groupe des :", "Malinkés", "Mangoro", "Nomou", "Mahou", "Malinkés"));
        insertQuestion(new Question("Le nom de famille Diarra est un patronyme :", "Bambara", "Koyaka", "Wan", "Senoufo", "Bambara"));
        insertQuestion(new Question("Les Wè comptent-t-ils combien de sous-groupes ?", "2", "5", "4", "3", "2"));

        // Prenoms baoulé

        insertQuestion(new Question("Chez les Baoulé, quels prénoms donnent-t-on aux bébés nés un Vendredi ? ", "Yao, Aya", "Koffi, Affoué", "Konan, Amenan", "Kouassi, Akissi", "Yao, Aya"));
        // The answer string must match its option exactly, including accents and apostrophes.
        // "N'goran" appears in both places here.
        insertQuestion(new Question("Chez les Baoulé, quel prénom donne-t-on au 9e enfant d'une mère ? ", "N'goran", "Brou", "Loukou", "N'gbin", "N'goran"));
        insertQuestion(new Question("Chez les Baoulé, quel prénom donne-t-on à un enfant né avec le cordon ombilical autour du cou ?", "Abonouan", "Kanga", "Allaly", "N'da", "Kanga"));
        insertQuestion(new Question("L'Adjémlé est une danse des ", "Baoulé", "Camara", "Degha", "Djamala", "Baoulé"));
        insertQuestion(new Question("Quel est le nom du fondateur de la ville de Bouaké ?", "Klêmê", "Djimgbô", "Kouadio", "Gbêkê", "Gbêkê"));

        insertQuestion(new Question("Quelle ethnie est appelée par erreur Yacouba, parce qu'ils commencent souvent leurs palabres par le mot Yapeuba ?", "Les Wan", "Les Wè", "Les Dan", "Les Godié", "Les Dan"));
        insertQuestion(new Question("Le masque échassier est originaire du peuple ", "Mahou", "Toura", "Kran", "Dan", "Dan"));
        insertQuestion(new Question("Parmis ces peuples, lequel occupe la zone extrême ouest de la Côte d'Ivoire ?", "Les Dan", "Les Gagou", "Les Djafolo", "Les Djamala", "Les Dan"));
        insertQuestion(new Question("Le Guiatan est l'une des danses masculines en pays ", "Koulango", "Gouro", "Wan", "Dan", "Dan" ));
        insertQuestion(new Question("Quel peuple ivoirien occupe essentiellement la zone nommée la « boucle du cacao », située au centre-ouest du pays ?", "Les Bété", "Les Adjoukrou", "Les Alladjan", "Les Abouré", "Les Bété"));
        insertQuestion(new Question("Quel peuple représente la population la plus importante du monde Krou de Côte d'Ivoire ?", "Les Bété", "Les Guéré", "Les Kroumen", "Les Dida", "Les Bété"));
        insertQuestion(new Question("Le Towoulou est un rythme musical en pays", "Bété", "Dida", "Abouré", "Attié", "Bété"));
        insertQuestion(new Question("Quel peuple ivoirien fut le premier à entrer en contact avec les européens au 17e siècle ?", "Les Agni", "Les Ebrié", "Les Abbey", "Les Attié", "Les Agni"));
        insertQuestion(new Question("Quel est le royaume le plus vieux et le plus puissant de l’histoire de la Côte d’Ivoire ?", "Sanwi", "Indénié", "Abron", "Bounkani", "Sanwi"));
        insertQuestion(new Question("L’héritage chez les Agni n’dénian est :", "Patrilinéaire", "Matrilinéaire", "Bilinéaire", "Bilatérale", "Matrilinéaire"));
        insertQuestion(new Question("Quel peuple ivoirien est connu pour son amour de l'or ?", "Les Agni", "Les Sénoufo", "Les Ebrié", "Les Koulango", "Les Agni"));
        insertQuestion(new Question("Quel peuple ivoirien se nomme lui-même Kwéni ?", "Les Abbey", "Les Adjoukrou", "Les Guéré", "Les Gouro", "Les Gouro"));
        insertQuestion(new Question("Le Zaouli désigne en Côte d'Ivoire, à la fois un masque et une danse traditionnelle du peuple ", "Alladjan", "Guéré", "Abouré", "Gouro", "Gouro"));
        insertQuestion(new Question("En pays Gouro, le Flali est une danse des ", "Bébé", "Hommes", "Adolescents", "Femmes", "Femmes"));
        insertQuestion(new Question("En pays Gouro, quel nom porte le masque sacré du babouin ?", "Goli", "Ban", "Flali", "Pawé", "Ban"));
        // Spelling matters in these rows: the answer "Adidanoeu" is the fourth option and differs
        // only slightly from the third, "Adidanoué".
        insertQuestion(new Question("Quelle expression devient « Dida » par le biais du système colonial français ?", "Adidasoué", "Adidanah", "Adidanoué", "Adidanoeu", "Adidanoeu"));
        insertQuestion(new Question("Quelle expression devient « Lakota »  par le biais du système colonial français ?", "Lakoti", "Lakoton", "Lokoda", "Lakoteu", "Lokoda"));
        insertQuestion(new Question("Le nom de la ville de Divo dérive d'une expression Dida, qui signifie :", "Lieu de singe", "Lieu d'éléphant", "Lieu de Serpent", "Lieu de panthère", "Lieu de panthère"));
        insertQuestion(new Question("À quel grand groupe ethnique appartient les Dida ?", "Les Mandé", "Les Krou", "Les Akan", "Les Gour", "Les Krou"));
        insertQuestion(new Question("Lequel de ces peuples appartient au groupe Wè ?", "Kroumen", "Dida", "Bakoué", "Guéré", "Guéré"));
        insertQuestion(new Question("Quel terme signifie « les hommes qui pardonnent facilement » ?", "Wè", "Wan", "Won", "Gué", "Wè"));
        insertQuestion(new Question("Dans quelle région vit essentiellement les Abbey ?", "Bongouanou", "Adzopé", "Agboville", "Aboisso", "Agboville"));
        insertQuestion(new Question("Qui serait le premier ancêtre des Abbey ?", "Attobra", "Akossou", "Abobia", "Kery-Kery", "Kery-Kery"));
        insertQuestion(new Question("Combien d'ethnies compte le groupe Krou de Côte d'ivoire ?", "15", "10", "18", "22", "15"));
        insertQuestion(new Question("Dans quelle ville de la cote d'ivoire est célébrée le Popo carnaval ?", "Abidjan", "Assinie", "Bonoua", "Aboisso", "Bonoua"));
        insertQuestion(new Question("Quel peuple est aussi appelé (le peuple du Leboutou) ?", "Les Adjoukrou", "Les Ahizi", "Les Abidji", "Les Abbey", "Les Adjoukrou"));
        insertQuestion(new Question("Combien de sous-groupes constituent le peuple Alladjan ?", "5", "3", "2", "4", "2"));
        insertQuestion(new Question("Les sous-groupes Alladjan sont : ", "Etchioko et Adjué", "Avavé et Bayuama", "Avavé et Agouri", "Etchioko et Agouri", "Avavé et Agouri"));
        insertQuestion(new Question("Combien de clans compte le sous-groupe Avavé du peuple Alladjan ?", "5", "8", "3", "6", "5"));
        insertQuestion(new Question("Combien de groupes constituent la grande famille SIAN provenant d'Ethiopie, berceau de l'humanité ?", "2", "5", "7", "8", "2"));
        insertQuestion(new Question("Lequel de ces peuples fait partie des SIAN authentiques, fondateurs de la Côte d'Ivoire depuis 1069 ?", "Les Agni", "Les Alladjan", "Les Koulango", "Les Sénoufo", "Les Alladjan"));
        insertQuestion(new Question("Quel peuple eu pour ancêtre une lointaine parente du roi Opokou Ware de Kumassi ?", "Les Sefwi", "Les Awanna", "Les Yaourè", "Les Avikam", "Les Yaourè"));
        insertQuestion(new Question("Combien de dialectes comporte la langue Abidji ?", "2", "3", "4", "5", "2"));
        insertQuestion(new Question("De quel peuple serait issu le groupe Abidji ?", "Les Agni", "Les Alladjan", "Les Mahou", "Les Guéré", "Les Alladjan"));
        insertQuestion(new Question("Que fête marque la fin et le début de la nouvelle année chez le peuple Abidji ?", "Le Dipri", "Le Gomon", "Le Ajomoro", "Le Nouamou", "Le Dipri"));
        // Years are stored as plain text options like any other answer.
        insertQuestion(new Question("En quelle année, les Abron furent soumis à Samory ?", "1879", "1895", "1890", "1920", "1895"));
        insertQuestion(new Question("Quel peuple, mécontent de voir un puissant royaume se développer envoya expédition punitive contre les Abron ?", "Les Dan", "Les Sénoufo", "Les Lobi", "Les Ashanti", "Les Ashanti"));
        insertQuestion(new Question("Le véritable nom des Ebrié est ", "Djêpo", "Kwè", "Kôrôman", "Atchan", "Atchan"));
        insertQuestion(new Question("Combien de grandes familles constituent le peuple Ebrié ?", "7", "3", "5", "6", "7"));
        insertQuestion(new Question("Le système de filiation en pays Ebrié est", "Indifférenciée", "Matrilinéaire", "Bilinéaire", "Patrilinéaire", "Matrilinéaire"));
        insertQuestion(new Question("En pays Ebrié, quel nom désigne la fête de réjouissance pour magnifier la beauté ?", "Le Tchagba", "L’Alégnin", "Le Sida", "Le Fatchué", "Le Sida"));
        insertQuestion(new Question("Quel peuple est connu sous le nom d’Apolloniens ?", "Les Gbin", "Les Ahizi", "Les Krobou", "Les Nzema", "Les Nzema"));
        insertQuestion(new Question("Combien y a-t-il de matriclans Ehotilé ? ", "5", "4", "2", "8", "5"));
        insertQuestion(new Question("Combien de grandes familles forme le peuple N’Zima dans sa globalité ?", "7", "4", "3", "5", "7"));
        insertQuestion(new Question("La ville de Grand-Bassam est la capitale des ", "Abbey", "Abidji", "N’zima", "Ahizi", "N’zima"));
        insertQuestion(new Question("En quelle année, Sa Majesté Awoula Tanoè Amon devient le roi du peuple N’zima kotoko de Côte d’Ivoire ?", "2001", "2006", "2004", "2003", "2003"));
        insertQuestion(new Question("Quel nom désigne la danse unificatrice, fondamentale, sacrée, du peuple N'zima ?", "L’Abissa", "Le Beyin", "L’Edongbolé", "L'Alonwomba", "L’Abissa"));
        insertQuestion(new Question("En pays Attié, combien de classes d’âges, forme une génération ?", "3", "4", "6", "2", "3"));
        insertQuestion(new Question("L’Akô est une danse et un rythme de réjouissance du peuple", "Adjoukrou", "Abbey", "Alladjan", "Attié", "Attié"));
        // The question text begins with a space. It is stored exactly as written, because
        // insertQuestion does not trim anything.
        insertQuestion(new Question(" Quel nom les Lobi donnent-t-ils à « La belle femme » ?", "N’Zan", "Lankio", "Kébourbor", "Konzié", "Kébourbor"));
        insertQuestion(new Question("Quel groupe ethnique a pour langue le « wen » ?", "Toura", "Dida", "Oubi", "Gnaboua", "Toura"));
        insertQuestion(new Question("Les Oubi sont un groupe ethnique appartenant à la grande famille des ...", "Krou", "Akan", "Mandé", "Gour", "Krou"));
        insertQuestion(new Question("Les Grebo sont un groupe ethnique appartenant à la grande famille des :", "Krou", "Akan", "Mandé", "Gour", "Krou"));
        insertQuestion(new Question("Deux groupes ethniques très proches ont presque les mêmes fêtes villageoises, coutumes et masques. Lesquels ?", "Toura et Dan", "Toura et Mahou", "Oubi et Gnaboua", "Oubi et Krobou", "Toura et Mahou"));
        insertQuestion(new Question("Combien de sous-groupes compte le peuple Gnaboua ? ", "4", "5", "9", "6", "4"));
        insertQuestion(new Question("Combien de villages compte le peuple Yaourè ?", "33", "25", "40", "17", "33"));
        insertQuestion(new Question("Quel peuple a nom pour signifiant « ils pleurent et ils marchent» ?", "Les Essouman", "Les Avikam", "Les Ega", "Les Ehotilé", "Les Essouman"));
        insertQuestion(new Question("En quelle année le 20ème roi des Ehotilé a-t-il été intronisé ?", "2015", "2010", "2013", "2002", "2015"));
        insertQuestion(new Question("Les Gbadi sont une tribu ...", "Wobè", "Abidji", "Abouré", "Bété", "Bété"));
        insertQuestion(new Question("Les Gotibo sont un peuple ...", "Mahou", "Malinké", "Ebrié", "Bété", "Bété"));
        insertQuestion(new Question("Les Guébié sont un peuple ...", "Baoulé", "Lobi", "Sénoufo", "Bété", "Bété"));
        insertQuestion(new Question("Les N'gban constituent un sous-groupe de l'ethnie ...", "Koulango", "Adjoukrou", "Agni", "Baoulé", "Baoulé"));
        insertQuestion(new Question("Les Avikams constituent une population vivant essentiellement dans la Région ...", "du Gontougo", "du Bafing", "du Gôh", "des lagunes", "des lagunes"));
        insertQuestion(new Question("Les Nogogo sont un peuple ...", "Abbey", "Ahizi", "Yacouba", "Bété", "Bété"));
        insertQuestion(new Question("Les Niabrés sont un peuple ...", "Ahizi", "Baoulé", "Lobi", "Bété", "Bété"));
        insertQuestion(new Question("La langue Néyo du peuple Néyo fait partie du groupe de langue ...", "Gour", "Mandé", "Kwa", "Krou", "Krou"));
        insertQuestion(new Question("Les Oualêbos constituent un sous-groupe ...", "Mahou", "Malinké", "Ebrié", "Baoulé", "Baoulé"));
        insertQuestion(new Question("Les Paccolo sont un peuple ...", "Birifor", "Abron", "N'Zima", "Bété", "Bété"));
        insertQuestion(new Question("Les sah constituent un sous-groupe du grand groupe ethnique ...", "Mahou", "Birifor", "Abron", "Baoulé", "Baoulé"));
        insertQuestion(new Question("Les Sobô sont un peuple ...", "Alladjan", "Ahizi", "Baoulé", "Bété", "Bété"));
        // Capitalisation is kept as written. "mandée" in lower case is both the fourth option and
        // the answer.
        insertQuestion(new Question("Le peuple Koyaka a pour langue est le koyaka, une langue ...", "krou", "kwa", "gour", "mandée", "mandée"));
        insertQuestion(new Question("Les Kriwa sont un peuple ...", "Lobi", "Koulango", "Adjoukrou", "Bété", "Bété"));
        insertQuestion(new Question("Les Bamo sont un peuple ...", "Abidji", "Attié", "Krobou", "Bété", "Bété"));
        insertQuestion(new Question("Les Tagbana constituent un peuple de Côte d'Ivoire, du groupe ...", "Mahou", "Attié", "Krobou", "Sénoufo", "Sénoufo"));
        insertQuestion(new Question("Les Lossom sont un peuple ...", "Krobou", "Mahou", "Attié", "Bété", "Bété"));
        insertQuestion(new Question("Les Dikpi sont un peuple ...", "Koulango", "Baoulé", "Sénoufo", "Bété", "Bété"));
        insertQuestion(new Question("Les Dogbogwie sont un peuple ...", "Attié", "Ahizi", "Baoulé", "Bété", "Bété"));
        insertQuestion(new Question("Les Yoccolo sont une ethnie ...", "Attié", "Krobou", "Mahou", "Bété", "Bété"));
        insertQuestion(new Question("Les Zikobouo sont un peuple ...", "Attié", "Krobou", "Sénoufo", "Bété", "Bété"));
        insertQuestion(new Question("Les Elomoué sont une ethnie appartenant au groupe ...", "Krou", "Mandé", "Gour", "Akan", "Akan"));
        insertQuestion(new Question("Chez quel peuple de la Côte d’Ivoire, le féticheur est-t-il appelé  « Kômian » ?", "Les Agnis", "Les Ayahous", "Les Adjoukrous", "Les Abbeys", "Les Agnis"));
        insertQuestion(new Question("En Côte d'Ivoire, Les Akoués sont un sous-groupe de l'ethnie ...", "Abidji", "Abbey", "Attié", "Baoulé", "Baoulé"));
        insertQuestion(new Question("En pays Baoulé, que signifie le chiffre 10.000 ?", "N'glouan", "Ablaoun", "N'nan", "Akpi blou", "Akpi blou"));
        // This is the last insert into the first table. Rows added below this point would get the
        // next qid when the database is first created.
        insertQuestion(new Question("Chez les Baoulés, quel prénom donne-t-ton à un enfant né lors d'une course de la mère hors de la maison ?", "Béhiblo", "Abahndai", "Ahoutou", "Atoumgbré", "Atoumgbré"));




    }
    /**
     * Fills the second question table, called only from onCreate right after seedQuestions. It
     * uses the same argument layout as seedQuestions, but each row goes through
     * insertSecondQuestion, so its ids start from 1 again.
     */
    private void seedSecondQuestions(){

        // The first row of this table gets qid 1, the same id as the first row of the first table.
        insertSecondQuestion(new Question("Quel peuple a pour nom signifiant « ceux qui travaillent au Champ » ?", "Les Sénoufo", "Les Abbey", "Les Lobi", "Les Ahizi", "Les Sénoufo"));
        insertSecondQuestion(new Question("Les Fodonons représentent sont un sous-groupe des", "Sénoufo", "Ahizi", "Kôyaka", "Agni", "Sénoufo"));
        insertSecondQuestion(new Question("Quel nom porte le système initiatique pratiqué chez les Sénoufo et qui se déroule en 3 étapes de 7 ans ?", "Le Poro", "Le Dioro", "Le Tcholo", "Le Kaffono", "Le Poro"));
        insertSecondQuestion(new Question("Quel est l'animal symbolique, primordial des Sénoufo, désignant le protecteur par excellence ?", "Le calao", "Le singe", "La panthère", "Le phacochère", "Le calao"));
        insertSecondQuestion(new Question("La société sécrète des Sorciers, dans l’organisation sociale des Sénoufo porte le nom de :", "Wambele", "Tyekpa", "Sandogo", "Kpeene", "Wambele"));
        insertSecondQuestion(new Question("Chez les Sénoufo, quel nom donne-t-on à une fille née, un jour de pluie ?", "Zatia", "Yassoungo", "Zahanon", "Gnoh", "Zatia"));
        insertSecondQuestion(new Question("Un sous-groupe Sénoufo est essentiellement présent dans le département de Ferkessédougou, lequel ?", "Les Niarafolos", "Les Pongalas", "Les Tagbanas", "Les Batos", "Les Niarafolos"));
        insertSecondQuestion(new Question("Laquelle de ces ethnies a pour nom signifiant « ceux qui ont refusé d'être dominés » ?", "Les Bambaras", "Les Bedou-Nafana", "Les Gourmantché", "Les Bamiléké", "Les Bambaras"));
        insertSecondQuestion(new Question("Laquelle de ces ethnies pratique la scarification du visage et du corps, hommes comme femmes se font faire trois balafres de chaque côté des joues ?", "Les Bambaras", "Les Bassa", "Les Bété", "Les Kroumen", "Les Bambaras"));
        insertSecondQuestion(new Question("Chez les Bambara, quel titre est donné à celui qui a atteint le plus haut niveau de la connaissance spirituelle ?", "Le Komotigui", "Le Tondigui", "Le Maboulé", "Le Flanton", "Le Komotigui"));
        insertSecondQuestion(new Question("Quel sous-groupe Malinké occupe principalement le département de Touba ?", "Les Mahou", "Les Bambaras", "Les Dan", "Les Toura", "Les Mahou"));
        insertSecondQuestion(new Question("Venus de Beyla en Guinée au 16è siècle, quel groupe ethnique est issu du clan des Dyomandé ?", "Les Bakwé", "Les Soninkés", "Les Peuhls", "Les Mahou", "Les Mahou"));
        // Numeric choices such as "38" stay strings, and the answer is the same string as the
        // third option.
        insertSecondQuestion(new Question("Entre combien de tribus, les Guéré sont-t-ils repartis ? ", "40", "34", "38", "28", "38"));
        insertSecondQuestion(new Question("Les Wobè forment une fédération de :", "14 tribus", "10 tribus", "7 tribus", "25 tribus", "14 tribus"));
        insertSecondQuestion(new Question("Le « Goli », masque danseur sacré, a été créé par : ", "Les Baoulé", "Les Wan", "Les Gueré", "Les Abbey", "Les Wan"));
        // The first option "Tiébissou " has a trailing space that is stored as is. The answer
        // "Brobo" matches the fourth option exactly.
        insertSecondQuestion(new Question("Les  Ahaly, sous-groupe Baoulé sont plus présents dans la sous-préfecture :", "Tiébissou ", "Yamoussoukro", "Bodokro", "Brobo", "Brobo"));
        // From this row on, the arguments are written without spaces after the commas, which makes
        // no difference to the values passed.
        insertSecondQuestion(new Question("Les Sondo, sous-groupe Baoulé sont plus présents dans le département de :", "Yamoussoukro","M'bahiakro","Toumodi","Brobo","M'bahiakro" ));
        insertSecondQuestion(new Question("Les Satiklan, sous-groupe Baoulé sont plus présents dans le département de :","Botro","Taabo","Toumodi","Tiassalé","Botro" ));
        insertSecondQuestion(new Question("Les Elomoué, sous-groupe Baoulé sont plus présents dans le département de :","Tiassalé","Didiévi","Prikro","Toumodi","Tiassalé" ));
        insertSecondQuestion(new Question("Chez les Baoulé, quels prénoms donnent-t-on aux bébés nés un Lundi ?","Kouassi, Akissi","Konan, Amenan","Koffi, Affoué","Yao, Aya","Kouassi, Akissi" ));
        insertSecondQuestion(new Question("Chez les Baoulé, quels prénoms donnent-t-on aux bébés nés un Samedi ? ","Koffi, Affoué","Yao, Aya","Konan, Amenan","Kouassi, Akissi","Koffi, Affoué" ));
        insertSecondQuestion(new Question("Chez les Baoulé, quel prénom donne-t-on à un enfant dont la mère est désespérée d'embrasser un enfant de son sein ?","Béhiblo","Atiman","Kodissou","N'nafiassou","N'nafiassou" ));
        insertSecondQuestion(new Question("Chez les Baoulé, « ablé n'so » designe le chiffre :","75","70","95","15","70" ));

        // danse ethnies une note seconde question
        insertSecondQuestion(new Question("Lequel de ces peuples est connu pour leurs danses acrobatiques au cours desquelles, des fillettes sont lancées avec force par des jongleurs qui les reçoivent sur leurs poings armés de poignards très pointus ?","Les Gbin","Les ténéwéré","Les Birifor","Les Dan","Les Dan" ));
        // Here the answer "Tégla" is the first option. The position of the correct option varies
        // from row to row.
        insertSecondQuestion(new Question("Quel nom porte le masque Guéré dont  le front, les oreilles, les yeux, le nez, la bouche sont évoqués par des tubes ?","Tégla","Po","Zala","Dan","Tégla" ));
        insertSecondQuestion(new Question("GUEHE GBONHON est le plus important et prestigieux masque des","Samassogo","Sénoufo","Djamala","Dan","Dan" ));
        insertSecondQuestion(new Question("BEINTI et GUIAN sont des masques mystérieux et sacrés du peuple ","Bété","Attié","Neyo","Dan","Dan" ));
        insertSecondQuestion(new Question("Dans un village Dan, BONSONHONDÊH est le nom donné à : ","Une rivière","Une forêt sacrée","Une montagne","Un masque","Une forêt sacrée" ));

        //tribus types Bété
        insertSecondQuestion(new Question("Certains Bété ont migré dans la région de Divo pour se fondre dans une population autochtone et former une autre ethnie, laquelle ?","Les Attié","Les Abidji","Les Dida","Les Wobè","Les Dida" ));
        // The answer "93" matches the second option, so the position of the right option cannot be
        // inferred from the row's place in the list.
        insertSecondQuestion(new Question("Combien de tribus compte le peuple Bété ?","45","93","41","67","93" ));
        insertSecondQuestion(new Question("Dans chaque village Bété est désigné une personne selon des critères physiques et moraux, respecté et consulté en raison de sa vie exemplaire, Quel nom porte-t-il ?","Le Gatoua","Le Datoyou","Le Litoua","Le Bagnon","Le Bagnon" ));
        insertSecondQuestion(new Question("Chez les Bété quel nom désigne le fait d'appartenir à une fratrie, de par sa mère.","Le Lêlé","Le Gloko","Le Kolé","Le Buyo","Le Lêlé" ));
        insertSecondQuestion(new Question("Laquelle des tribus Bété vit principalement à Ziplignan, dans le département de Gagnoa ?","Les Zédi","Les Zuglo","Les Jetegwie","Les Dudua","Les Zédi" ));
        insertSecondQuestion(new Question("Les Zuglo sont un peuple bété vivant dans le département de :","Saïoua","Issia","Ouragahio","Daloa","Daloa" ));
        insertSecondQuestion(new Question("Les Dakua sont un peuple Bété vivant dans le département de :","Guibéroua","Buyo","Soubré","Gagnoa","Gagnoa" ));


        //ethnie Agni Sanwi
        insertSecondQuestion(new Question("Quel royaume fondèrent les migrants Agni en provenance du royaume Ashanti du Ghana sous la conduite d'Amalaman Ano ?","Moronou","Indénié","Krindjabo","Sanwi","Sanwi" ));
        // Counts given as options are plain strings, so a check against the answer compares "17"
        // with the chosen text.
        insertSecondQuestion(new Question("En combien de compagnies étaient divisés les émigrants Agni-Brafé ?","17","15","10","21","17" ));
        insertSecondQuestion(new Question("En combien de groupes les Agni-Brafé étaient-t-ils repartis ?","4","5","3","8","3" ));
        insertSecondQuestion(new Question("Quel roi Agni fut le successeur d'Amalaman Ano ?","Assémyin Dihyé","Aka Essoin","Amon Koutoua","Amondouffou Kpangni","Amondouffou Kpangni" ));
        insertSecondQuestion(new Question("Quel puissant notable du roi Agni Amalaman Anoh, découvrit un cerisier, le Krindjabo ?","Kodja Assi","Aka Essoin","Koua Malan","Kadjo Etibou","Aka Essoin" ));
        insertSecondQuestion(new Question("Après le départ de Tiapoum, le Sanwi regroupe-t-il combien de cantons ?","6","8","9","4","6" ));
        insertSecondQuestion(new Question("Quel canton du Sanwi joue à la fois les rôles de Cour Suprême et de Conseil constitutionnel ?","Assouba","Adjouan","Krindjabo","Assinie","Assouba" ));
        insertSecondQuestion(new Question("Qui fut le 1er des rois destitués du royaume Sanwi pour mauvaise gestion ?","Kodja Assi","Kassy Anzian","Kodjo Adou","Koua Malan","Kodja Assi" ));
        // The answer "2005" is the second option. The years are listed out of order.
        insertSecondQuestion(new Question("En quelle année, fut intronisé le 9e successeur de Amalanman Amon, fondateur du royaume Sanwi ?","1985","2005","1970","1999","2005" ));


        // ethnie Gouro
        insertSecondQuestion(new Question("Quel peuple ivoirien s'établi principalement au centre-ouest de la Côte d'Ivoire autour de Bouaflé, Zuénoula, sur les rives du Bandama ?","Les Attié","Les Abidji","Les Sénoufo","Les Gouro","Les Gouro" ));
        insertSecondQuestion(new Question("En quelle année la danse Zaouli fut créée ?","1920","1950","1890","1901","1950" ));
        insertSecondQuestion(new Question("Le Klin est une danse traditionnelle de réjouissance exclusivement féminine de l'ethnie","Bakwe","Gnaboua","Neyo","Gouro","Gouro" ));
        // Answers can be whole phrases such as "Une quarantaine". They are compared as exact
        // strings, like any other answer.
        insertSecondQuestion(new Question("Combien de tribus comprend l'ethnie Gouro ?","Une cinquantaine","Une trentaine","Une vingtaine","Une quarantaine","Une quarantaine" ));
        insertSecondQuestion(new Question("Quel nom porte l'une des plus anciennes danses de l'ethnie Gouro ? Danse qui imite le dragon.","Le Flali","Le Goli","Le Pawé","Le Ban","Le Goli" ));
        insertSecondQuestion(new Question("Quel nom porte la danse traditionnelle de réjouissance et de funérailles de l'ethnie Bété et Dida pratiquée exclusivement par des femmes ?","Pawé","Klin","Zig","Aloukou","Aloukou" ));

        // ethnie dida


        insertSecondQuestion(new Question("Lequel de ces peuples dérive du peuple Godié ?","Les Ahizi","Les Abbey","Les Wobè","Les Dida","Les Dida" ));
        insertSecondQuestion(new Question("Comment appelle-t-on le pacte de non-agression signé entre les peuples Dida et Abbey ?","Mèno","Toukpê","Paccolo","Wahi","Toukpê" ));
        insertSecondQuestion(new Question("Dans les temps très anciens, quel peuple fonda la ville de Sikensi ?","Les Ahizi","Les Alladjan","Les Dida","Les Abidji","Les Dida" ));
        insertSecondQuestion(new Question("Quel peuple nommé « pépéhiri » serait  issus des peuples Dida et Godié ?","Les Ahizi","Les Adjoukrou","Les Attié","Les Abouré","Les Ahizi" ));
        insertSecondQuestion(new Question("Combien de tribus compte le peuple Dida ?","68","55","41","56","68" ));
        insertSecondQuestion(new Question("Quel nom d'ethnie dériverait de l'expression « gwè-dgi » , littéralement (chimpanzé-panthère) ?","Godié","Magwé","Abidji","Gagou","Godié" ));
        // The question text begins with a lower-case letter, and it is stored exactly as written.
        insertSecondQuestion(new Question("selon les historiens, combien d'ethnies considérées comme autochtones la Côte d'Ivoire a-t-elle connu ?","4","3","6","7","3" ));


        // ethnie les Wobè aussi appelé guéré

        insertSecondQuestion(new Question("Deux peuples sont en réalité un seul et unique peuple, lesquels ?","Wobè et Guéré","Wobè et Kroumen","Bété et Wobè","Bakwé et Guéré","Wobè et Guéré" ));
        // This group of rows all concerns the Wè; their answers sit in different option positions.
        insertSecondQuestion(new Question("En combien d'entités étaient autrefois divisés les Guéré ?","5","7","3","4","3" ));

        insertSecondQuestion(new Question("Quel nom porte la confédération guerrière en pays Wè ?","Nion-kla","Too-bo","Bio-kla","Bloa-dru","Bloa-dru" ));
        insertSecondQuestion(new Question("Quel nom porte celui qui dirige la confédération guerrière en pays Wè ?","Nion-kla","Bloa-dru","Bio-kla","Gbowon","Bio-kla" ));
        insertSecondQuestion(new Question("Quel nom porte la fédération d'alliance, résultat de la fusion de deux ou de plusieurs patriclans en pays Wè ?","Bloa","Bio-kla","Tkè","Uunu","Bloa" ));
        insertSecondQuestion(new Question("Quel nom désigne le patrilignage majeur en pays Wè ?","Bloa","Bio-kla","Tkè","Uunu","Tkè" ));

        // ethnie Lobi

        insertSecondQuestion(new Question("Qui fut le héros fondateur du royaume de Bouna","Kankrou","Garamgbô","Tigimba Dari","Bounkani","Bounkani" ));

        // ethnie abbey

        insertSecondQuestion(new Question("Quel peuple représentait les guerriers de l'aile gauche de l'armée de la Reine Pokou ?","Les Abbey","Les Ahizi","Les Abidji","Les Dida","Les Abbey" ));
        insertSecondQuestion(new Question("Quel peuple ivoirien, serait issu du peuple Agoua, originaire du Ghana ?","Les Abbey","Les Adjoukrou","Les Abouré","Les Baoulé","Les Abbey" ));
        insertSecondQuestion(new Question("Pour la première fois dans l’histoire des Abbey, la succession au trône fut dévolue à une personne étrangère à la famille princière. Laquelle ?","Gbagba ","Soboa","M’Bassidjé","Ossohou","M’Bassidjé" ));
        // Date ranges are single option strings, so "1906-1916" counts as one answer.
        insertSecondQuestion(new Question("Durant quelle période a eu lieu la révolte des Abbey contre les colons ?","1902-1906","1906-1926","1906-1916","1910-1916","1906-1916" ));
        insertSecondQuestion(new Question("Lors de la révolte des Abbey, quel commandant français fut décapité par ces derniers ?","Henderson","Charpentier","Dubois","Rubino","Rubino" ));
        // ethnie néyo

        insertSecondQuestion(new Question("Quel peuple aurait pour ancêtres les premiers occupants de l'embouchure du Sassandra ?","Neyo","Gnagbia","Attié","Bété","Neyo" ));
        // The answer "10" is the first option, and it is compared as a string like the other
        // numeric answers.
        insertSecondQuestion(new Question("Combien de tribus compte le peuple Neyo ?","10","24","16","17","10" ));

        //ethnie abouré

        insertSecondQuestion(new Question("Quelle ethnie avait pour langue d'origine « Assadré », dérivée de l'Abèlè leur langue actuelle ?","Les Abbey","Les Adjoukrou","Les Abouré","Les Baoulé","Les Abouré" ));
        insertSecondQuestion(new Question("Quel peuple ivoirien avait pour pays d'origine, la région Sud de Kumassi(Ghana), non loin des sources de la Tanoé.","Les Abbey","Les Abidji","Les Abouré","Les Attié","Les Abouré" ));
        insertSecondQuestion(new Question("Quel peuple, chassé par la guerre trouva refuge dans la forêt de N’gokro ?","Les Attié","Les Adjoukrou","Les Abouré","Les Baoulé","Les Abouré" ));
        insertSecondQuestion(new Question("Combien de grandes générations existe-il chez les Abouré-Ehivet de Bonoua ?","5","4","7","3","3" ));
        insertSecondQuestion(new Question("Chez les Abouré-Ehivet de Bonoua, combien de classes d'âges comprend chaque génération ?","5","4","7","6","4" ));
        // The option "1875 " has a trailing space. The answer "1852" matches the third option,
        // which has none.
        insertSecondQuestion(new Question("En quelle année, les Adjoukrou passèrent un traité d'alliance avec le capitaine Faidherbe ?","1875 ","1789","1852","1860","1852" ));
        insertSecondQuestion(new Question("Comment appelle-t-on la fête de génération Adjoukrou concernant les jeunes garçons ?","Blô","San","Low","Bow","Low" ));
        insertSecondQuestion(new Question("En combien de classes d’âges la société Adjoukrou est-elle repartie ?","7","5","9","6","7" ));
        // Options and answer include the unit "ans", so the answer must be compared as the full
        // string "56 ans".
        insertSecondQuestion(new Question("Le cycle des classes d’âges dans la société Adjoukrou est de ","66 ans","36 ans","46 ans","56 ans","56 ans" ));
        insertSecondQuestion(new Question("Comment appelle-t-on la fête de génération Adjoukrou concernant les jeunes filles ?","Blô","Bow","Dediakpa","Low","Dediakpa" ));
        insertSecondQuestion(new Question("Comment appelle-t-on la fête de richesse, de noblesse ou de reconnaissance en pays Adjoukrou ?","Sété","Abriman","Ebeb","Abdjandji","Abdjandji" ));

        // ethnie alladjan
        insertSecondQuestion(new Question("La culture d'un peuple est issue d'un compromis entre éléments Krou et Akan, lequel ?","Les Ahizi","Les Alladjan","Les Godié","Les Abouré","Les Alladjan" ));
        insertSecondQuestion(new Question("Quel peuple d'origine Agni-Baoulé vit à Sassané-Mango, au Togo ?","Les Tchokossi","Les Tano","Les Satikran","Les Potou","Les Tchokossi" ));
        insertSecondQuestion(new Question("Quel peuple akan situé au Nord-est de la Côte d’ivoire, serait originaire de l’akwamou (Ghana) ?","Les Abbey","Les Baoulé","Les Sénoufo","Les Abron","Les Abron" ));
        insertSecondQuestion(new Question("Pour avoir abandonné leur pays, quel surnom reçut le peuple Abron par les Nafana, leur hôte ?","Mazani","Gbaman","Gyaman","Nakwa","Gyaman" ));
        insertSecondQuestion(new Question("Contre quel peuple, la guerre de conquête des Abron échoua et leur roi Koffi Fofié, fait prisonnier, fut mis à mort avec toute sa suite ?","Les Abbey","Les Baoulé","Les Anno","Les Koulango","Les Anno" ));
        insertSecondQuestion(new Question("En quelle année fut fondé par le Gyamanhene Tan Date, le royaume Abron ?","1580","1690","1456","1750","1690" ));
        insertSecondQuestion(new Question("En pays Ebrié, combien de classes d’âges, forme une génération ?","4","5","6","7","4" ));
        // These rows name the Attié generations in a fixed sequence. Each row's answer is one of
        // the four names offered as options.
        insertSecondQuestion(new Question("Selon la tradition Attié, tous les enfants qui naitront des M'Bréchoués appartiendront à la génération ","Odo","Fokué","Djigbo","Gnando","Djigbo" ));
        insertSecondQuestion(new Question("Selon la tradition Attié, les enfants des Djigbo formeront la génération ","M'Bréchoué","Fokué","Odo","Gnando","Gnando" ));
        insertSecondQuestion(new Question("Selon la tradition Attié, les enfants des Gnando constitueront la génération","M'Bréchoué","Fokué","Odo","Djigbo","M'Bréchoué" ));
        insertSecondQuestion(new Question("En combien de grandes étapes cérémonielles est soumis tout rituel de sortie des générations permettent de prendre le pouvoir,dans la tradition Attié ? ","9","5","6","10","9" ));
        // The question text contains \n escapes, so the stored text holds real line breaks. Those
        // line breaks reach whatever displays the question.
        insertSecondQuestion(new Question("Dans quel quartier, les Wattara\nfurent d’abord hébergés à leur arrivée\nà Bouna avant de créer le leur ?","Gôrôsso","Kamarasso","Ligbisso","Limamsso","Gôrôsso" ));
        insertSecondQuestion(new Question("Le personnage central dans chaque communauté Lobi est le spécialiste religieux nommé : ","Le Boteba","Le Thildar","Le Kponsié","Le Sinaga","Le Thildar" ));
        insertSecondQuestion(new Question("Que signifie en Koulango l'expression: « Plus gros que le bœuf »","Gbona","Fouan","Manan","diguè","Gbona" ));
        insertSecondQuestion(new Question("Quel groupe ethnique, composés de Dagomba et de Lobi, sont originaires de l’est de la Volta (Nord Ghana) ?","Les Birifor","Les Gonja","Les Dagari","Les Téguesié","Les Birifor" ));
        // The answer "2" is the second option, not the first.
        insertSecondQuestion(new Question("Combien y a-t-il de cantons dans la région Yaourè ?","3","2","8","4","2" ));
        insertSecondQuestion(new Question("Après la mort de la reine Abla Pokou, qui accéda au trône ?","Akoua Boni","Yao Walè","Kouakou Djè","Bozouzoua","Akoua Boni" ));
        insertSecondQuestion(new Question("Les Dri sont un peuple Bété vivant dans le département de ...","Bouna","Man","Bouaflé","Gagnoa","Gagnoa" ));
        insertSecondQuestion(new Question("Les Yacolo sont un peuple Bété vivant dans le département de ...","Adzopé","Duékoué","Mankono","Soubré","Soubré" ));
        // Last seed row. With this row inserted, onCreate returns and SQLiteOpenHelper commits the
        // creation of all three tables together with the seeded questions.
        insertSecondQuestion(new Question("Les Zabia sont une tribu bété vivant dans le département de ...","San-Pédro","Soubré","Boundiali","Gagnoa","Gagnoa" ));

    }

}
