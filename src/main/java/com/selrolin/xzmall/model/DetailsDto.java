package com.selrolin.xzmall.model;

/**
 * Reply of person/accountDetail. No field is read yet.
 */
public class DetailsDto {
}
