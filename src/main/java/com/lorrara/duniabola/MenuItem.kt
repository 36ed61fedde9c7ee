/*
 * Holds a menu entry's id, title and drawable resource.
 */
package com.lorrara.duniabola

class MenuItem(_id: Int, var title: String, pic: Int) {
    var id: Int = _id
    var drawable: Int = pic
}
