/*
 * Mutable holder pairing an integer id with a string; both can be reassigned after construction.
 */
package com.calleza.kukadian.adapter

class TestBean(id: Int, str: String) {
    var id: Int = id
    var str: String = str
}
