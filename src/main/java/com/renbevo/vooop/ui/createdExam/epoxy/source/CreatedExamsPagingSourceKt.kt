package com.renbevo.vooop.ui.createdExam.epoxy.source
