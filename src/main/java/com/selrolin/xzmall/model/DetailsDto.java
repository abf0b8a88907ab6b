package com.selrolin.xzmall.model;

/**
 * Reply of person/accountDetail: a page of the account's ledger (rewards, balance payments,
 * withdrawals), each entry with its remark, time and signed amount; the page is shaped as the
 * frozen rewards' one, so it takes EntryDto's fields.
 */
public class DetailsDto extends EntryDto {
}
