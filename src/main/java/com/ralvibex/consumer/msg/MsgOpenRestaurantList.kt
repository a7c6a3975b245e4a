/*
 * Empty class with no members, so an instance carries nothing but its type.
 */
package com.ralvibex.consumer.msg

class MsgOpenRestaurantList
