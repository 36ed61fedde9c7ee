/*
 * Pairs a news source's display name with the XML feed URL it is read from. getNewsCategory builds
 * a new list of the four fixed sources on each call.
 */
package com.lorrara.duniabola

class NewsCategory(var name : String, var url : String) {
    companion object {
        var NAME : String = "NAME"
        var URL : String = "URL"

        fun getNewsCategory() : ArrayList<NewsCategory>{
            val list = arrayListOf<NewsCategory>()

            list.add(NewsCategory("Detik", "http://newsfeed.example:8080/xml/newsdetik.xml"))
            list.add(NewsCategory("BolaNet", "http://newsfeed.example:8080/xml/newsbolanet.xml"))
            list.add(NewsCategory("Kompas", "http://newsfeed.example:8080/xml/newskompas.xml"))
            list.add(NewsCategory("Vivanews", "http://newsfeed.example:8080/xml/newsviva.xml"))

            return list
        }

    }
}
