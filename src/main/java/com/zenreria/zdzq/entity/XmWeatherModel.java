package com.zenreria.zdzq.entity;

/**
 * Body of the weather response; nothing reads its fields yet.
 */
public class XmWeatherModel {
}
