/*
 * Enum of the two user roles, Student and Teacher.
 */
package com.renbevo.vooop.utils

enum class UserType {
    Student, Teacher
}
