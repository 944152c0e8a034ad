package com.renbevo.vooop.utils

// Content type for share files
enum class ShareType
{
	// Reordering these entries changes their ordinal() values.
	EducationalFile,
	Book,
	Question,
	Basic
}
