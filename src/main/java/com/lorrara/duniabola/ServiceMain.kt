/*
 * Runs a started Android service that keeps polling three XML feeds (news, klasmen and jadwal)
 * through the shared Volley queue and passes the parsed lists to DbMaster. Each start command
 * fires one fetch of every feed, and each fetch method then reposts itself on the handler after
 * its own interval, so the three chains run independently until onDestroy clears the handler.
 * Responses are parsed with the DOM parser inside the Volley listener, and any exception while
 * parsing drops that response until the next poll.
 */
package com.lorrara.duniabola

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

class ServiceMain : Service() {

    companion object {
        /**
         * Set by the constructor, so it holds the instance created last; getInstance returns null
         * until the service has been constructed.
         */
        private var myinstance:ServiceMain?=null
        fun getInstance ():ServiceMain?{ return myinstance}
    }
    init {
        myinstance = this
    }

    /**
     * Poll intervals in milliseconds: 180000 is 3 minutes for news and jadwal, and 300000 is 5
     * minutes for klasmen.
     */
    private var INTERVAL_NEWS : Long =  180000
    private var INTERVAL_KLASMEN : Long =  300000
    private var INTERVAL_JADWAL : Long =  180000

    // The polls post here, so that onDestroy can stop them.
    private val handler = Handler()

    /**
     * Returning null means the service cannot be bound; it runs only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {

    }

    override fun onDestroy() {
        // A null token matches every pending post, so this stops all three polling chains;
        // requests already in the Volley queue are not cancelled here.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        getNewsUpdate()
        getKlasmenUpdate()
        getJadwalUpdate()

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Queues one GET and schedules the next call at once, so the next poll runs INTERVAL_JADWAL
     * after this request was queued, whether it succeeds, fails or is still pending.
     */
    fun getJadwalUpdate(){
        val stringRequest = StringRequest(Request.Method.GET, "http://feeds.example:8080/xml/jadwalbola.xml",
                Response.Listener<String> { response ->
                    if (response != null) {
                        try {
                            saveXmlJadwal(response)
                        } catch (e: Exception) {
                            // a body that is not the feed's XML stores nothing, as a failed request
                        }
                    }
                }, Response.ErrorListener {
                })

        // A 10000 ms first timeout with Volley's default retry count and backoff multiplier gives
        // one retry, whose timeout grows to 10000 + 10000 × 1 = 20000 ms.
        stringRequest.setRetryPolicy(DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ))

        VolleyMaster.getRequestQueue().add(stringRequest)
        // poll again after the interval
        handler.postDelayed({ getJadwalUpdate() }, INTERVAL_JADWAL)
    }

    /**
     * Expects the root's first child to hold date elements with a dt attribute, each of whose
     * first child holds match elements with duel, time, liga and station children; the casts to
     * Element fail if text nodes such as indentation sit between the tags.
     */
    fun saveXmlJadwal(resp : String ){
        val factory = DocumentBuilderFactory.newInstance()
        val builder = factory.newDocumentBuilder()
        val document = builder.parse(ByteArrayInputStream(resp.toByteArray()))

        val root = document.documentElement
        val mainDateNodes = root.childNodes.item(0).childNodes

        val jadwalPackages = arrayListOf<DbMaster.JadwalPackage>()


        // For an empty node list the range 0..-1 is empty, so no package is built.
        for (dateId in 0..mainDateNodes.length-1) {
            val dateItem = mainDateNodes.item(dateId) as Element
            val dateAtt = dateItem.getAttribute("dt")
            val childNodes = dateItem.getFirstChild().childNodes

            val listTandingan = mutableListOf<Jadwalmain>()

            // jid is the match's position within its date and is passed to Jadwalmain with
            // dateAtt; for example, the third match gets 2.
            for (jid in 0..childNodes.length-1 ){
                val item  = childNodes.item(jid) as Element
                // getElementsByTagName searches all descendants and takes the first match; a
                // missing tag makes item(0) null and throws, which aborts the whole parse.
                val duelElement = item.getElementsByTagName("duel").item(0).textContent
                val timeElement = item.getElementsByTagName("time").item(0).textContent
                val ligaElement = item.getElementsByTagName("liga").item(0).textContent
                val stationElement = item.getElementsByTagName("station").item(0).textContent

                listTandingan.add(Jadwalmain(duelElement,timeElement,ligaElement,stationElement, dateAtt, jid))
            }

            jadwalPackages.add(DbMaster.JadwalPackage(dateAtt, listTandingan, Jadwaltanggal.getLiveType(dateAtt)))
        }

        // Reached only when every date and match has parsed, so a save is all or nothing for the
        // feed.
        DbMaster.saveJadwal(jadwalPackages)

    }

    fun getKlasmenUpdate(){
        // One request per category; each response is parsed and saved alone, so one bad category
        // does not stop the others.
        for (kategori in KlasmenCategory.klasmenCategory) {
            val stringRequest = StringRequest(Request.Method.GET, kategori.url,
                    Response.Listener<String> { response ->
                        if (response != null) {
                            try {
                                saveXmlKlasmen(response)
                            } catch (e: Exception) {
                            }
                        }
                    }, Response.ErrorListener {
                    })

            stringRequest.setRetryPolicy(DefaultRetryPolicy(
                    10000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

            VolleyMaster.getRequestQueue().add(stringRequest)
        }

        handler.postDelayed({ getKlasmenUpdate() }, INTERVAL_KLASMEN)
    }

    fun saveXmlKlasmen(resp: String) {
        val factory = DocumentBuilderFactory.newInstance()
        val builder = factory.newDocumentBuilder()
        val document = builder.parse(ByteArrayInputStream(resp.toByteArray()))

        val root = document.documentElement

        // first child holds the category name, the third child holds the items
        val kategorinode = root.childNodes.item(0)
        // The category name is read from the feed itself, not from the category whose URL was
        // fetched.
        val katname = kategorinode.firstChild.textContent
        val itemNodes = kategorinode.childNodes.item(2).childNodes

        val klasmenList = mutableListOf<Klasmen>()
        for (i in 0..itemNodes.length - 1) {
            val item = itemNodes.item(i) as Element
            // goal is always empty, the other counts stay as text, and orderklasmen keeps the
            // feed's row order starting at 0.
            klasmenList.add(Klasmen(tim = item.getElementsByTagName("tim").item(0).textContent,
                    main = item.getElementsByTagName("main").item(0).textContent,
                    seri = item.getElementsByTagName("seri").item(0).textContent,
                    menang = item.getElementsByTagName("menang").item(0).textContent,
                    kalah = item.getElementsByTagName("kalah").item(0).textContent,
                    goal = "",
                    poin = item.getElementsByTagName("poin").item(0).textContent,
                    cat = katname,
                    orderklasmen = i
            ))
        }
        DbMaster.saveKlasmen(klasmenList)
    }


    fun getNewsUpdate() {
        // Same per-category pattern as getKlasmenUpdate, on the INTERVAL_NEWS cycle.
        for (kategori in NewsCategory.getNewsCategory()) {
            val stringRequest = StringRequest(Request.Method.GET, kategori.url,
                    Response.Listener<String> { response ->
                        if (response != null) {
                            try {
                                saveXmlNews(response)
                            } catch (e: Exception) {
                            }
                        }
                    }, Response.ErrorListener {
                    })

            stringRequest.setRetryPolicy(DefaultRetryPolicy(
                    10000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

            VolleyMaster.getRequestQueue().add(stringRequest)
        }
        handler.postDelayed({ getNewsUpdate() }, INTERVAL_NEWS)
    }



    fun saveXmlNews(resp: String) {
        val factory = DocumentBuilderFactory.newInstance()
        val builder = factory.newDocumentBuilder()
        val document = builder.parse(ByteArrayInputStream(resp.toByteArray()))

        val root = document.documentElement

        // first child holds the category name, the third child holds the items
        val kategorinode = root.childNodes.item(0)
        val katname = kategorinode.firstChild.textContent
        val itemNodes = kategorinode.childNodes.item(2).childNodes

        val newsList = mutableListOf<News>()
        for (i in 0..itemNodes.length - 1) {
            val item = itemNodes.item(i) as Element
            // guid supplies uid; as with klasmen, a missing tag in any item throws and none of
            // this category's news is saved.
            newsList.add(News(
                    uid = item.getElementsByTagName("guid").item(0).textContent,
                    cat = katname,
                    title = item.getElementsByTagName("title").item(0).textContent,
                    desc = item.getElementsByTagName("description").item(0).textContent,
                    link = item.getElementsByTagName("link").item(0).textContent,
                    img = item.getElementsByTagName("image").item(0).textContent,
                    ordernews = i
            ))
        }
        DbMaster.saveNews(newsList)
    }

}
