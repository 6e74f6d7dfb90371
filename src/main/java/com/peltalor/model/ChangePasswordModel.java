package com.peltalor.model;

/**
 * The change-password answer: a status and the server's message, as SuccessModel.
 */
public class ChangePasswordModel extends SuccessModel {
}
