package com.selrolin.xzmall.model;

/**
 * Reply of person/frozenAmount. No field is read yet.
 */
public class EntryDto {
}
