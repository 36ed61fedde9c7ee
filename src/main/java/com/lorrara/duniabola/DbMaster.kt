/*
 * Caches football news, league standings (klasmen) and match schedules (jadwal) in a Room
 * database, and reports changes to registered listeners. Each save and get method runs its
 * database work on a background AsyncTask. Each then notifies every attached DbListener from
 * onPostExecute on the main thread. Listeners are told only when the result holds at least one
 * item, so an empty query or save produces no callback. The database is built when DbMaster is
 * first touched, so the App instance must already exist by then.
 */
package com.lorrara.duniabola

import android.arch.persistence.room.Room
import android.os.AsyncTask

object DbMaster {

    /**
     * Callbacks arrive from onPostExecute on the main thread, never from the background worker.
     */
    interface DbListener {
        fun OnNewsCommandUpdate(news : NewsPackage)
        fun OnKlasmenCommandUpdate(klas : KlasmenPackage)
        fun OnJadwalCommandUpdate(jtotal: List<JadwalPackage>)
    }


    /**
     * res is false only when the input list was null; nl then carries the same list that was
     * saved.
     */
    class ResultListNews(var res: Boolean, var nl: List<News>?)
    {
    }
    class ResultListKlasmen(var res: Boolean, var nl: List<Klasmen>?)
    {
    }

    class NewsPackage(var cat: String, var nl : List<News>)
    {

    }
    class KlasmenPackage(var cat : String, var kl: List<Klasmen>)
    {
    }
    /**
     * Groups the matches of one date string dt with a live type derived from that date.
     */
    class JadwalPackage(var dt : String, var jl : List<Jadwalmain>, var liveType : Jadwaltanggal.Companion.LiveType)
    {

    }

    /**
     * Listeners are called in the order they were added. The same listener added twice gets each
     * update twice, and detach removes only its first entry.
     */
    var dbListener : MutableList<DbListener> = ArrayList<DbListener>()

    /**
     * fallbackToDestructiveMigration drops all cached rows when the schema version changes and no
     * migration is defined.
     */
    var dbase : MyDatabase? = Room.databaseBuilder(App.getApplicationContext(),
            MyDatabase::class.java, "duniabola").fallbackToDestructiveMigration().build()

    fun attachDbListener (dbl : DbListener)
    {
        dbListener.add(dbl)
    }

    fun detachDbListener (dbl: DbListener)
    {
        dbListener.remove(dbl)
    }



    fun saveNews (nl: List<News>?) {
        // AsyncTask passes its arguments as a vararg, so nl[0] is the list given to execute.
        object : AsyncTask<List<News>?, Void, ResultListNews>() {
            override fun doInBackground(vararg nl: List<News>?): ResultListNews {
                if (nl[0] != null) {
                    // The category to replace comes from the first item, so the list must hold
                    // one category; old rows of that category are cleared before the inserts, and
                    // an empty list changes nothing.
                    if (nl[0]!!.isNotEmpty()) dbase?.newsDao()?.clearNews(nl[0]!!.get(0).cat)
                    for (n in nl[0]!!) {
                        dbase?.newsDao()?.insertNews(n)
                    }
                    return ResultListNews (true, nl[0])
                }
                return ResultListNews (false,null)
            }

            override fun onPostExecute(result: ResultListNews?) {
                // doInBackground never returns null, so result!! holds. The package category is
                // taken from the first saved item.
                if (result!!.res) {
                    if (result.nl!!.size >0)
                    {
                        for (l in dbListener) {
                            l.OnNewsCommandUpdate(NewsPackage(result.nl!![0].cat, result.nl!!))
                        }
                    }
                }
            }
        }.execute(nl)

    }

    fun saveJadwal (jtotal: ArrayList<DbMaster.JadwalPackage>) {
        object : AsyncTask<ArrayList<JadwalPackage>?, Void, ArrayList<JadwalPackage>?>() {
            override fun doInBackground(vararg jadlist: ArrayList<JadwalPackage>?): ArrayList<JadwalPackage> {
                // The clear runs before any insert, so stored dates are replaced rather than
                // merged with earlier ones.
                dbase?.jadwalDao()?.clearJadwalTanggal()
                // Dates get ids 0, 1, 2… in list order, and match ids restart at 0 for each date.
                // For example, dates holding 3 and 2 matches give match ids 0,1,2 then 0,1.
                var id_tangal = 0
                var id_match = 0
                for (jad in jadlist[0]!!) {

                    dbase?.jadwalDao()?.insertJadwalTanggal(Jadwaltanggal(jad.dt, id_tangal))
                    id_match = 0
                    for (match in jad.jl) {

                        dbase?.jadwalDao()?.insertJadwalMain(Jadwalmain(match.duel,
                                    match.waktu,
                                    match.liga,
                                    match.station,
                                    match.tgl,
                                    id_match))
                        id_match++
                    }
                    id_tangal++
                }

                // Listeners receive the input list itself, not rows read back from the database.
                return jadlist[0]!!
            }

            override fun onPostExecute(result: ArrayList<JadwalPackage>?) {
                // An empty input still ran the clear above but notifies no one.
                if (result != null) {
                    if (result.size > 0) {
                        for (l in dbListener) {
                            l.OnJadwalCommandUpdate(result)
                        }
                    }
                }
            }
        }.execute(jtotal)
    }

    /**
     * Same flow as saveNews: the first item's cat picks the standings rows to clear, and an empty
     * list changes nothing.
     */
    fun saveKlasmen (nl: List<Klasmen>?) {
        object : AsyncTask<List<Klasmen>?, Void, ResultListKlasmen>() {
            override fun doInBackground(vararg nl: List<Klasmen>?): ResultListKlasmen {


                if (nl[0] != null) {
                    if (nl[0]!!.isNotEmpty()) dbase?.klasmenDao()?.clearKlasmen(nl[0]!!.get(0).cat)
                    for (n in nl[0]!!) {
                        dbase?.klasmenDao()?.insertKlasmen(n)
                    }
                    return ResultListKlasmen (true, nl[0])
                }
                return ResultListKlasmen (false,null)
            }

            override fun onPostExecute(result: ResultListKlasmen?) {
                if (result!!.res) {
                    if (result.nl!!.size >0)
                    {
                        for (l in dbListener) {
                            l.OnKlasmenCommandUpdate(KlasmenPackage(result.nl!![0].cat, result.nl!!))
                        }
                    }
                }
            }
        }.execute(nl)

    }


    fun getNews (cat: String) {
        object : AsyncTask<String?, Void, NewsPackage?>() {
            override fun doInBackground(vararg cat: String?): NewsPackage? {

                if (cat[0] != null) {
                    // dbase!! throws if the database failed to build. A category with no rows
                    // yields an empty package that is not reported.
                    val nd = dbase!!.newsDao().findNewsByCategory(cat[0]!!)
                    return NewsPackage (cat[0]!!, nd)
                }
                return null
            }
            override fun onPostExecute(n: NewsPackage?)
            {
                if (n != null) {
                    if (n.nl.size>0)
                    {
                        for (l in dbListener) {
                            l.OnNewsCommandUpdate(n)
                        }
                    }
                }

            }
        }.execute(cat)
    }


    fun getKlasmen (cat: String) {
        object : AsyncTask<String?, Void, KlasmenPackage?>() {
            override fun doInBackground(vararg cat: String?): KlasmenPackage? {

                if (cat[0] != null) {
                    val kd = dbase!!.klasmenDao().findKlasmenByCategory(cat[0]!!)
                    return KlasmenPackage(cat[0]!!, kd)
                }
                return null
            }
            override fun onPostExecute(n: KlasmenPackage?)
            {
                if (n != null) {
                    if (n.kl.size>0)
                    {
                        for (l in dbListener) {
                            l.OnKlasmenCommandUpdate(n)
                        }
                    }
                }

            }
        }.execute(cat)
    }

    /**
     * Rebuilds the schedule from storage, issuing one query per stored date to fetch its matches.
     */
    fun getJadwal ()
    {
        object : AsyncTask<Void?, Void, ArrayList<JadwalPackage>?>() {
            override fun doInBackground(vararg params: Void?): ArrayList<JadwalPackage> {
                val ljadwal = ArrayList<JadwalPackage>()
                val jd = dbase!!.jadwalDao().findJadwalTanggal()
                for (j in jd)
                {
                    var jmain = dbase!!.jadwalDao().findJadwalMainByTgl(j.tgl)
                    // The live type is computed at read time from the date string rather than read
                    // from a stored column.
                    ljadwal.add(JadwalPackage(j.tgl, jmain, Jadwaltanggal.getLiveType(j.tgl)))
                }
                return ljadwal
            }

            override fun onPostExecute(result: ArrayList<JadwalPackage>?) {
                if (result != null) {
                    if (result.size > 0) {
                        for (l in dbListener) {
                            l.OnJadwalCommandUpdate(result)
                        }
                    }
                }
            }
        }.execute()
    }

}
