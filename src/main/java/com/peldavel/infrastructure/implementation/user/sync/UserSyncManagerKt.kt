package com.peldavel.infrastructure.implementation.user.sync
